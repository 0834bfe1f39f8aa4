/*
 * Row view for one product category. It is inflated from cell_product_category, shows the category
 * name and loads the category image with Picasso, using the same placeholder while loading and on
 * error. The click listener is installed once at construction and reads the category stored by the
 * latest bind, so a recycled row reports its current item.
 */
package app.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import api.client.ViewIds
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.apps.stock.DrabeLioApplication
import com.zipscene.mobile.sns.R

class ProductCategoryViewHolder(
    itemView: View,
    private val onProductCategoryClick: (ProductCategory) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    init {
        // Tapping before bind has run throws, because category is still null at that point.
        itemView.setOnClickListener { onProductCategoryClick(category ?: throw IllegalStateException()) }
    }

    /**
     * Declared after init, but it is only read inside the click lambda, which runs after
     * construction.
     */
    private var category: ProductCategory? = null

    fun bind(productCategory: ProductCategory) {
        category = productCategory

        itemView.findViewById<TextView>(ViewIds.categoryName).text = category?.name

        Picasso.with(DrabeLioApplication.application)
            .load(productCategory.imageUrl).placeholder(R.drawable.img_product_image_placeholder)
            .error(R.drawable.img_product_image_placeholder)
            .into(itemView.findViewById<AppCompatImageView>(ViewIds.categoryImage))
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onProductCategoryClick: (ProductCategory) -> Unit
        ): ProductCategoryViewHolder {
            return ProductCategoryViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_product_category, parent, false), onProductCategoryClick
            )
        }
    }
}
