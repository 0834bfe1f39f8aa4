/*
 * Combines FiServ cards, Olo credit cards and Galberia gift cards from separate repositories into
 * one payment-method loader and editor. Loading starts the three fetches as parallel async jobs on
 * the IO dispatcher and returns the FiServ cards followed by the gift cards. Each item is wrapped
 * in a nested data class, and deletion checks that wrapper's type to route the call back to the
 * repository it came from. FiServ calls depend on the current user's Galberia token.
 */
package app.paymentmethods

import repository.CreditCardRepository
import user.UserRepository
import app.profile.ApplicationUser
import app.galberia.GiftCardRepository
import com.seltatix.drabelio.feature.paymentmethods.CreditCardPaymentMethod
import com.seltatix.drabelio.feature.paymentmethods.GiftCardCredentials
import com.seltatix.drabelio.feature.paymentmethods.GiftCardInfo
import paymentmethod.PaymentMethod
import com.seltatix.drabelio.feature.paymentmethods.PaymentMethodEditor
import com.seltatix.drabelio.feature.paymentmethods.PaymentMethodLoader
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.GiftCardDetails
import app.model.store.Order
import di.FiServCard
import di.FiServRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate

/**
 * Implements both feature interfaces, so one instance can serve as editor and as loader.
 */
class AppPaymentMethodsRepository(
    private val userRepository: UserRepository,
    private val creditCardRepository: CreditCardRepository,
    private val giftCardRepository: GiftCardRepository,
    private val fiServRepository: FiServRepository
) : PaymentMethodEditor, PaymentMethodLoader {

    /**
     * Because the hierarchy is sealed, the type checks in deletePaymentMethod can tell which
     * source a wrapper came from.
     */
    sealed class AppPaymentMethod : PaymentMethod {

        data class AppOloCreditCardPaymentMethod(val creditCard: Order) : AppPaymentMethod(), CreditCardPaymentMethod {
            /**
             * Expiration date and card number are taken from the Order's date and title.
             */
            override val expirationDate: LocalDate
                get() = creditCard.date
            override val cardNumber: String
                get() = creditCard.title
        }

        // Only implements GiftCardInfo, not AppPaymentMethod
        data class AppGiftCardPaymentMethod(
            val uuid: String,
            val number: String,
            val pin: String,
            override val suffix: String,
            override val balance: Double?
        ) : GiftCardInfo

        /**
         * Keeps the FiServ card unchanged so that deletion can pass it back to
         * fiServRepository.deleteCard.
         */
        data class AppFiServCreditCardPaymentMethod(val fiServCard: FiServCard) : AppPaymentMethod()
    }

    /**
     * Since withContext opens a coroutine scope, the async children run concurrently and the block
     * returns only after all of them finish, including the Olo job. If any child fails, the others
     * are cancelled and the exception reaches the caller.
     */
    override suspend fun loadPaymentMethods(): List<PaymentMethod> = withContext(Dispatchers.IO) {

        val fiServCardsAsync = async {
            // With no current user or Galberia token, FiServ cards are skipped as an empty list
            // instead of failing the load.
            val galberiaToken = (userRepository.getCurrentUser() as ApplicationUser?)?.galberiaToken?.token
            if (galberiaToken == null) listOf<AppPaymentMethod.AppFiServCreditCardPaymentMethod>()
            else {
                fiServRepository.getCards(galberiaToken = galberiaToken)
                    .map { AppPaymentMethod.AppFiServCreditCardPaymentMethod(it) }
            }
        }
        // Olo credit cards are loaded but not included in the result
        async {
            creditCardRepository.list().map {
                AppPaymentMethod.AppOloCreditCardPaymentMethod(it)
            }
        }
        val galberiaGiftCardsAsync = async {
            giftCardRepository.fetchGiftCards(null).map {
                // For number "6006491234567890" the suffix is "7890"; a number shorter than four
                // characters is kept whole.
                val suffix = it.number.takeLast(4)
                AppPaymentMethod.AppGiftCardPaymentMethod(it.uuid, it.number, it.epin, suffix, it.lastFetchedAmount)
            }
        }
        (fiServCardsAsync.await() + galberiaGiftCardsAsync.await())
    }

    /**
     * Registers the card on the IO dispatcher, then builds the result from the submitted number
     * and pin plus the balance the repository returns.
     */
    override suspend fun addGiftCard(giftCard: GiftCardCredentials): PaymentMethod {
        return withContext(Dispatchers.IO) {
            val addedGiftCard = giftCardRepository.addGiftCard(162, giftCard.number, giftCard.pin, "Physical Gift Card")
            GiftCardDetails(giftCard.number, giftCard.pin, addedGiftCard.lastFetchedAmount, false)
        }
    }

    /**
     * Any object other than the three wrapper types throws IllegalStateException, which propagates
     * out of withContext to the caller.
     */
    override suspend fun deletePaymentMethod(paymentMethod: PaymentMethod) {
        withContext(Dispatchers.IO) {
            if (paymentMethod is AppPaymentMethod.AppFiServCreditCardPaymentMethod) {
                // Deletion needs the Galberia token and throws without it, unlike loading, which
                // falls back to an empty list.
                val galberiaToken = (userRepository.getCurrentUser() as ApplicationUser?)?.galberiaToken?.token
                    ?: throw IllegalStateException("Galberia token is not available for credit card deletion")
                fiServRepository.deleteCard(galberiaToken, paymentMethod.fiServCard)
            } else if (paymentMethod is AppPaymentMethod.AppOloCreditCardPaymentMethod) {
                creditCardRepository.remove(paymentMethod.creditCard)
            } else if (paymentMethod is AppPaymentMethod.AppGiftCardPaymentMethod) {
                // Gift cards are removed by uuid through unregisterDevice, not by number.
                giftCardRepository.unregisterDevice(paymentMethod.uuid)
            } else {
                throw IllegalStateException("This payment method(${paymentMethod}) can not be deleted.")
            }
        }
    }

}
