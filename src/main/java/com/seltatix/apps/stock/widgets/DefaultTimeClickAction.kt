package com.seltatix.apps.stock.widgets

/**
 * Default placeholder for [BasketConnectedOrderDetailsView.onTimeClickListener]
 */
internal object DefaultTimeClickAction : (() -> Unit)  {
    /**
     * Does nothing, so time taps are ignored until a listener is assigned.
     */
    override fun invoke() { }
}
