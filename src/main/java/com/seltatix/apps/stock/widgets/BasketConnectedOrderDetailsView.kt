/*
 * Order details view that reloads its summary from the shared BasketManager basket each time it is
 * attached to a window. Address and time taps go through replaceable function properties, wired to
 * the base view only while editable.
 */
package com.seltatix.apps.stock.widgets

import android.content.Context
import android.util.AttributeSet
import app.common.buildOrderSummary
import app.core.BasketManager
import app.orderdetails.OrderDetailsView

class BasketConnectedOrderDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : OrderDetailsView(context, attrs, defStyleAttr) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshOrderDetails()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detaching, address taps run a no-op until a new listener is assigned.
        onAddressClickListener = ClearAddressClickAction
    }

    var onAddressClickListener: (() -> Unit) = DefaultAddressClickAction

    var onTimeClickListener: (() -> Unit) = DefaultTimeClickAction

    fun setEditable(isEditable: Boolean) {
        if (isEditable) {
            // The lambda reads the property at tap time, so later reassignment works without
            // calling setEditable again.
            setOnStoreAddressClickListener { onAddressClickListener() }
            setTimeClickListener { onTimeClickListener() }
        } else {
            setOnStoreAddressClickListener(null)
            setTimeClickListener(null)
        }
    }

    fun refreshOrderDetails() {
        // No manager or no basket leaves the current details unchanged.
        val basket = BasketManager.getInstance()?.basket
        basket?.let {
            setOrderDetailsData(basket.buildOrderSummary(resources))
        }
    }
}
