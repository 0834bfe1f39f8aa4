/*
 * Declares the two checkout actions a listener handles: confirm and cancel.
 */
package com.seltatix.apps.stock.views.order.checkout

interface CheckoutCallbacks {
    fun onConfirm()

    fun onCancel()
}
