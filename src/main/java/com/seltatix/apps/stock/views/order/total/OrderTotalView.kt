/*
 * Shows an order's totals as a vertical custom view: setData binds the whole OrderTotalData to the
 * inflated layout and fills its item list from orderTotals.
 */
package com.seltatix.apps.stock.views.order.total

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.setUpLinearRecyclerView
import app.orderTotals.OrderTotalAdapter
import app.orderTotals.OrderTotalData
import ui.binding.OrderTotalViewBinding

class OrderTotalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0

) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout as soon as the property is set.
     */
    private val binding = OrderTotalViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
    }

    fun setData(orderTotalData: OrderTotalData) {
        binding.setOrderTotal(orderTotalData)
        // Builds a new adapter from orderTotals on every setData call.
        binding.itemsRecycler.setUpLinearRecyclerView(OrderTotalAdapter(orderTotalData.orderTotals), RecyclerView.VERTICAL)
    }
}
