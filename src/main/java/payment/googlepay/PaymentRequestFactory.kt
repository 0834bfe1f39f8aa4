package payment.googlepay

import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import java.util.Locale

/**
 * Builds the Wallet requests for one Google Pay config (see GPayUtils' pages).
 */
internal interface PaymentRequestFactory {

    fun createPaymentDataRequest(price: Double): PaymentDataRequest

    fun createIsReadyToPayRequest(): IsReadyToPayRequest

    /**
     * Google Pay takes the total price as a string with two decimals and a dot separator.
     */
    fun formatPrice(price: Double): String = String.format(Locale.US, "%.2f", price)
}
