package googlepay

import com.google.android.gms.wallet.PaymentData

/**
 * The payer approved the payment; [paymentData] carries Google's payment token.
 */
data class GPaySuccess(val paymentData: PaymentData) : GPayEvent()
