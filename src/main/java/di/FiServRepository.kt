package di

import app.payment.PaymentApi
import app.payment.PaymentPageType
import payment.PaymentResponse

/**
 * The FiServ calls the app makes: the hosted card page's config (for a member or a guest) and the
 * member's vaulted cards. A missing answer throws IllegalStateException; an empty card list is an
 * empty list.
 */
class FiServRepository(private val api: PaymentApi) {

    suspend fun getHostedPaymentConfig(galberiaToken: String): PaymentResponse =
        api.getPaymentPage(PaymentPageType.AddCard.serial, galberiaToken)
            ?: throw IllegalStateException("No hosted payment config")

    suspend fun getGuestHostedPaymentConfig(): PaymentResponse =
        api.getGuestCheckout() ?: throw IllegalStateException("No guest hosted payment config")

    suspend fun getCards(galberiaToken: String): List<FiServCard> =
        api.getVaultedCards(galberiaToken)?.cards ?: emptyList()

    suspend fun deleteCard(galberiaToken: String, card: FiServCard) {
        api.deleteVaultedCard(galberiaToken, card.token)
    }
}
