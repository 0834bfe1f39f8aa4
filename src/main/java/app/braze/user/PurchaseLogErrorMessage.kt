package app.braze.user

/**
 * Error message when a user component fails to log a purchase event.
 * @property productId The id of the product.
 */
internal class PurchaseLogErrorMessage(private val productId: String?) : () -> String {
    /**
     * A null productId prints as "null", and no other purchase detail is included.
     */
    override fun invoke(): String = "Failed to log purchase event of: $productId"
}
