package googlepay

/**
 * The payment request failed with [error].
 */
data class GPayError(val error: Throwable) : GPayEvent()
