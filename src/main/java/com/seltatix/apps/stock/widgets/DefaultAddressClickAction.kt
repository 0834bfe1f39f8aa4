/*
 * Empty function object, default for the address-tap listener.
 */
package com.seltatix.apps.stock.widgets

/**
 * Default placeholder for [BasketConnectedOrderDetailsView.onAddressClickListener]
 */
internal object DefaultAddressClickAction : (() -> Unit)  {
    override fun invoke() { }
}
