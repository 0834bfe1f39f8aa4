package com.seltatix.apps.stock.widgets

/**
 * No-op action set on [BasketConnectedOrderDetailsView.onAddressClickListener] when the view is detached
 */
internal object ClearAddressClickAction : (() -> Unit)  {
    /**
     * Does nothing, so address taps after detach reach no earlier callback.
     */
    override fun invoke() { }
}
