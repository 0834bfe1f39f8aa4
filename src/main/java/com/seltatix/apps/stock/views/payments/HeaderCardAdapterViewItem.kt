/*
 * Section heading row, view type 0; an empty title means no subtitle.
 */
package com.seltatix.apps.stock.views.payments

internal data class HeaderCardAdapterViewItem(
    val header: String,
    val title: String = ""
) : PaymentViewItem2(0) {
    companion object {}
}
