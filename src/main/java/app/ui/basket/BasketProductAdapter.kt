/*
 * Shows a list of basket products in a RecyclerView, one row per product. onCreateViewHolder
 * inflates a CheckoutSuccessProductBinding row without attaching it to the parent.
 * onBindViewHolder passes the product at that position, plus the adapter-wide withPrices flag, to
 * bindProduct, which fills in the name and quantity, and the description and price when they
 * apply.
 */
package app.ui.basket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.apps.stock.DrabeLioApplication
import com.zipscene.mobile.sns.R
import ui.binding.CheckoutSuccessProductBinding

class BasketProductAdapter(
    private var products: List<BasketProduct> = emptyList(),
    private val withPrices: Boolean = true
) :
    RecyclerView.Adapter<BasketProductAdapter.BasketProductViewHolder>() {

    class BasketProductViewHolder(private val binding: CheckoutSuccessProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindProduct(product: BasketProduct, withPrices: Boolean) {
            binding.productName.text = product.name
            // Quantity text is resolved through the application context, while the price below
            // uses the row's own context.
            binding.productQuantity.text = DrabeLioApplication.context()
                .getString(R.string.productQuantity, product.quantity)

            val productDescription = product.commaSeparatedChoicesInstructionName()

            // An empty choices string hides the description with GONE, so the row takes no space
            // for it; the old text stays in the hidden view.
            if (productDescription.isNotEmpty()) {
                binding.productDescription.visibility = View.VISIBLE
                binding.productDescription.text = productDescription
            } else {
                binding.productDescription.visibility = View.GONE
            }

            // With withPrices false, every row hides its price; the flag is fixed when the adapter
            // is built.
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

    override fun onBindViewHolder(holder: BasketProductViewHolder, position: Int) {
        // RecyclerView keeps position below getItemCount, which is products.size.
        holder.bindProduct(products[position], withPrices)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketProductViewHolder {
        val binding = CheckoutSuccessProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return BasketProductViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return products.size
    }
}
