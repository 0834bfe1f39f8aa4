/*
 * Builds Google Pay Wallet requests from a GooglePayV1Config, using the library's builder classes.
 * createPaymentDataRequest first assembles the tokenization parameters, then the transaction info
 * from the formatted price. It hands both to buildPaymentDataRequest, which adds card requirements
 * and contact flags from the config. createIsReadyToPayRequest reads the same supportedMethods
 * list, so the readiness check and the payment request allow the same payment methods. The config
 * is the only state and is read on every call.
 */
package payment.googlepay

import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.TransactionInfo
import googlepay.GooglePayV1Config

internal class GooglePayRequestFactory constructor(
    private val config: GooglePayV1Config
) : PaymentRequestFactory {

    private fun buildPaymentDataRequest(
        transactionInfo: TransactionInfo,
        params: PaymentMethodTokenizationParameters
    ): PaymentDataRequest {
        val cardParameters: GooglePayV1Config.CardsParameters = this.config.cardParameters
        // Card networks are passed as their wallet constant ids; the prepaid-card and
        // billing-address choices come straight from the card parameters.
        val cardRequirements: CardRequirements = CardRequirements.newBuilder()
            .addAllowedCardNetworks(
                cardParameters.supportedNetworks.map {
                    it.walletConstantId
                }
            )
            .setAllowPrepaidCards(cardParameters.allowPrepaidCards)
            .setBillingAddressRequired(cardParameters.billingAddressRequired)
            .build()
        // The contact fields and the UI flag come from paymentParameters, while the allowed
        // payment methods reuse the card parameters' supportedMethods, mapped to wallet ids.
        return PaymentDataRequest.newBuilder()
            .setPhoneNumberRequired(this.config.paymentParameters.isPhoneNumberRequired)
            .setEmailRequired(this.config.paymentParameters.isEmailRequired)
            .setShippingAddressRequired(this.config.paymentParameters.isShippingAddressRequired)
            .setTransactionInfo(transactionInfo)
            .addAllowedPaymentMethods(this.config.cardParameters.supportedMethods.map { it.walletConstantId })
            .setCardRequirements(cardRequirements)
            .setPaymentMethodTokenizationParameters(params)
            .setUiRequired(this.config.paymentParameters.isUiRequired)
            .build()
    }

    /**
     * The price arrives already as text; the currency code comes from the config's currency
     * settings.
     */
    private fun buildTransactionInfo(price: String): TransactionInfo {
        return TransactionInfo.newBuilder()
            // 3: the total price is final
            .setTotalPriceStatus(3)
            .setTotalPrice(price)
            .setCurrencyCode(this.config.currencyConfig.currencyCode)
            .build()
    }

    override fun createPaymentDataRequest(price: Double): PaymentDataRequest {
        val parametersBuilder: PaymentMethodTokenizationParameters.Builder =
            PaymentMethodTokenizationParameters.newBuilder()
        val spec: GooglePayV1Config.TokenizationSpecification =
            this.config.tokenizationSpecification

        // Only the payment-gateway type sets a tokenization type; the gateway and
        // gatewayMerchantId parameters below are added for every type.
        if (spec.type == GooglePayV1Config.TokenizationSpecification.TokenizationType.PAYMENT_GATEWAY) {
            // 1: payment gateway tokenization
            parametersBuilder.setPaymentMethodTokenizationType(1)
        }

        parametersBuilder
            .addParameter("gateway", spec.gateway)
            .addParameter("gatewayMerchantId", spec.gatewayMerchantId)

        // formatPrice turns the Double into the String that buildTransactionInfo takes.
        val transactionInfo: TransactionInfo = buildTransactionInfo(formatPrice(price))
        val parameters: PaymentMethodTokenizationParameters = parametersBuilder.build()

        return buildPaymentDataRequest(transactionInfo, parameters)
    }

    override fun createIsReadyToPayRequest(): IsReadyToPayRequest {
        return IsReadyToPayRequest.newBuilder()
            .apply {
                // Adds each supported method's wallet id one at a time, in config order.
                config.cardParameters.supportedMethods.forEach {
                    addAllowedPaymentMethod(it.walletConstantId)
                }
            }
            .build()
    }
}
