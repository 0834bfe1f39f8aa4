/*
 * Callbacks the checkout-success presenter uses for loading state, failures and save completion.
 */
package com.seltatix.apps.stock.views.order.checkout.success

interface CheckoutSuccessView {
    fun showLoading()
    fun hideLoading()
    fun showError(exception: Throwable)
    fun onSaveFinished()
}
