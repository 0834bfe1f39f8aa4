package app.di

import android.content.Context
import com.zipscene.mobile.sns.R
import googlepay.DefaultGPayClient
import googlepay.GPayClient
import googlepay.GPayConfig
import googlepay.GooglePayV1Config

/**
 * createGooglePayConfig produces the GPayConfig that createGooglePayClient takes. Gateway values
 * come from string resources, and everything else is fixed in code.
 */
class GooglePayModule {
    /**
     * Tokenization goes through a payment gateway named by two resource strings. Visa, Mastercard,
     * Discover and Amex are accepted. Both plain cards and tokenized cards are allowed, and so are
     * prepaid cards.
     */
    fun createGooglePayConfig(context: Context): GPayConfig {
        // Both gateway strings are read through Resources. A missing resource id throws
        // Resources.NotFoundException while the config is being built.
        val resources = context.resources
        // The environment is fixed to Production, so Google Pay returns real payment credentials.
        // A phone number is requested at the payment level. Shipping address, email and billing
        // address are not requested.
        return GooglePayV1Config(
                environment = GPayConfig.Environment.Production,
                tokenizationSpecification =
                        GooglePayV1Config.TokenizationSpecification(
                                GooglePayV1Config.TokenizationSpecification.TokenizationType.PAYMENT_GATEWAY,
                                resources.getString(R.string.GooglePayGateway),
                                resources.getString(R.string.GooglePayGatewayMerchantId),
                        ),
                cardParameters =
                        GooglePayV1Config.CardsParameters(
                                billingAddressRequired = false,
                                allowPrepaidCards = true,
                                supportedNetworks =
                                        listOf(
                                                GooglePayV1Config.CardNetwork.VISA,
                                                GooglePayV1Config.CardNetwork.MASTERCARD,
                                                GooglePayV1Config.CardNetwork.DISCOVER,
                                                GooglePayV1Config.CardNetwork.AMEX,
                                        ),
                                supportedMethods =
                                        listOf(
                                                GooglePayV1Config.PaymentMethod.CARD,
                                                GooglePayV1Config.PaymentMethod.TOKENIZED_CARDS,
                                        ),
                        ),
                paymentParameters =
                        GooglePayV1Config.PaymentParameters(
                                shippingAddressRequired = false,
                                phoneNumberRequired = true,
                                emailRequired = false,
                        ),
        )
    }

    /**
     * Each call wraps the given config in a new DefaultGPayClient; this module caches no client.
     */
    fun createGooglePayClient(config: GPayConfig): GPayClient {
        return DefaultGPayClient(config)
    }
}
