/*
 * Shows the product header as the only row of a RecyclerView. The item count is fixed at one, and
 * each bind passes the same product to the header view holder, which also receives the back-press
 * callback.
 */
package com.seltatix.apps.stock.views.order.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Models.Product
import ui.binding.PdpHeaderBinding
import ui.order.ProductHeaderViewHolder

class ProductDetailsAdapter(
    private val product: Product,
    private val onBackPressed: () -> Unit
) : RecyclerView.Adapter<ProductHeaderViewHolder>() {

    override fun onBindViewHolder(holder: ProductHeaderViewHolder, position: Int) {
        holder.bind(product)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHeaderViewHolder {
        return ProductHeaderViewHolder(
            PdpHeaderBinding.inflate(LayoutInflater.from(parent.context)),
            onBackPressed = onBackPressed
        )
    }

    override fun getItemCount(): Int = 1
}
