/*
 * Base sealed type for payment list items, each carrying its adapter view type.
 */
package com.seltatix.apps.stock.views.payments

sealed class PaymentViewItem2(val viewType: Int)
