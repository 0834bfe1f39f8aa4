/*
 * Shows basket products as checkout rows in a RecyclerView. onCreateViewHolder inflates one row
 * binding per holder, and onBindViewHolder hands the product at a position, plus the adapter-wide
 * withPrices flag, to the holder's bind, which fills in the name, the quantity, an optional
 * description and an optional price.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.apps.stock.DrabeLioApplication
import com.zipscene.mobile.sns.R
import ui.binding.CheckoutProductRowBinding

class BasketProductAdapter(
    private var products: List<BasketProduct>, private val withPrices: Boolean,
) : RecyclerView.Adapter<BasketProductAdapter.BasketProductViewHolder>() {
    override fun onBindViewHolder(holder: BasketProductViewHolder, position: Int) {
        holder.bind(products[position], withPrices)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketProductViewHolder {
        // The row is inflated with attachToParent false because RecyclerView attaches holder views
        // itself.
        return BasketProductViewHolder(
            CheckoutProductRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return products.size
    }

    class BasketProductViewHolder(private val binding: CheckoutProductRowBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(product: BasketProduct, withPrices: Boolean) {
            binding.productName.text = product.name
            binding.productQuantity.text = DrabeLioApplication.appContext()
                .getString(R.string.productQuantity, product.quantity)
            val description = product.commaSeparatedChoicesInstructionName()
            // Both branches set visibility because holders are reused: a row that once showed a
            // description would otherwise keep showing it for a product that has none.
            if (description.length > 0) {
                binding.productDescription.visibility = View.VISIBLE
                binding.productDescription.text = description
            } else {
                binding.productDescription.visibility = View.GONE
            }
            // withPrices is fixed for the whole adapter, so every row either shows or hides its
            // price, and GONE frees the space.
            if (withPrices) {
                binding.productPrice.visibility = View.VISIBLE
                binding.productPrice.text = itemView.context.getString(
                    R.string.order_cost_format,
                    product.totalCost
                )

            } else {
                binding.productPrice.visibility = View.GONE
            }
        }
    }
}
