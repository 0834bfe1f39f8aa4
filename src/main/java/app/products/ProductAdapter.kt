/*
 * Shows a replaceable list of products in a RecyclerView. Every row holder gets the same selection
 * callback.
 */
package app.products

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Models.Product

class ProductAdapter(private var products: List<Product>, private var onProductSelected: (Product) -> Unit) : RecyclerView.Adapter<ProductViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // Holders are built with the selection callback, so a tap on any row reports the Product
        // bound to that row.
        return ProductViewHolder.Factory.create(parent, onProductSelected)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun getItemCount(): Int {
        return products.size
    }

    fun setProducts(productCategories: List<Product>) {
        products = productCategories
        // Every row is redrawn after the list is replaced, because no item-level change is
        // computed.
        notifyDataSetChanged()
    }
}
