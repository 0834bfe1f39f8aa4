/*
 * Shows an order's products as a RecyclerView list, one row per product. The adapter inflates a
 * row binding for each holder. It then hands the product at each position to
 * ProductViewHolder.bind, along with the single withPrices flag fixed at construction. bind fills
 * in the name and quantity, plus the description and price when they apply.
 */
package com.seltatix.apps.stock.views.order.recent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.apps.stock.DrabeLioApplication
import com.zipscene.mobile.sns.R
import ui.binding.RowOrderProductBinding

class OrderProductsAdapter(
    private var products: List<OrderProduct>,
    private val withPrices: Boolean,
) : RecyclerView.Adapter<OrderProductsAdapter.ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = RowOrderProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position], withPrices)
    }

    override fun getItemCount(): Int = products.size

    class ProductViewHolder(private val binding: RowOrderProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(product: OrderProduct, withPrices: Boolean) {
            binding.productName.text = product.name
            binding.productQuantity.text = DrabeLioApplication.context.getString(
                R.string.productQuantity,
                (product.quantity)
            )

            val productDescription = product.commaSeparatedChoicesAndInstructions()
            // Rows are recycled, so both branches set visibility. Without the GONE branch, a row
            // reused from a product with choices would keep showing the old description.
            if (productDescription.isNotEmpty()) {
                binding.productDescription.visibility = View.VISIBLE
                binding.productDescription.text = productDescription
            } else {
                binding.productDescription.visibility = View.GONE
            }

            // GONE rather than INVISIBLE, so a row without prices leaves no blank space where the
            // price would sit.
            if (withPrices) {
                binding.productPrice.visibility = View.VISIBLE
                binding.productPrice.text = binding.root.context.getString(
                    R.string.order_cost_format,
                    product.totalCost
                )
            } else {
                binding.productPrice.visibility = View.GONE
            }
        }
    }
}
