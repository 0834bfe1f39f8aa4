/*
 * Shows a list of products in a RecyclerView, building each row through ProductViewHolder's
 * factory with the shared click callback and binding the product at each position.
 */
package ui.products

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Models.Product

class ProductAdapter(
        private var products: List<Product> = listOf(),
        private val onProductClick: (Product) -> Unit = {}
): RecyclerView.Adapter<ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder.Factory.create(parent, onProductClick)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Swaps in the new list of products
     */
    fun setProducts(products: List<Product>) {
        this.products = products
        // Refreshes the whole list with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }
}
