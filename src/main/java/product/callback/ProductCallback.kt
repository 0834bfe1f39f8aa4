package product.callback

import app.model.store.Product2

/**
 * Listener with a single method for reacting to a picked product.
 */
interface ProductCallback {
    /**
     * Callback on product selection
     * @param product Selected product
     */
    fun onProductSelected(product: Product2)
}
