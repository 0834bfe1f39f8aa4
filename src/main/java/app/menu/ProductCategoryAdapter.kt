/*
 * Lists product categories, binding each one to a ProductCategoryViewHolder that reports taps
 * through the single click callback given here. The whole list is replaced by setProductCategories
 * or clear, and each of them calls notifyDataSetChanged, so every row rebinds without per-item
 * animations.
 */
package app.menu

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory

class ProductCategoryAdapter(
    private val onProductCategoryClick: (ProductCategory) -> Unit,
) : RecyclerView.Adapter<ProductCategoryViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until data is set.
     */
    private var productCategories: List<ProductCategory> = emptyList()

    fun clear() {
        productCategories = emptyList()

        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: ProductCategoryViewHolder, position: Int) {
        holder.bind(productCategories[position])
    }

    override fun getItemCount(): Int {
        return productCategories.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ProductCategoryViewHolder {
        return ProductCategoryViewHolder.create(parent, onProductCategoryClick)
    }

    fun setProductCategories(productCategories: List<ProductCategory>) {
        // Keeps a reference to the caller's list, so later changes to that list only show after
        // another set call.
        this.productCategories = productCategories

        notifyDataSetChanged()

    }
}
