/*
 * Row view for one product: inflates the item layout, shows the product's name and image, and
 * reports taps with the bound product. The click listener is set once at construction and reads
 * the product field, so bind must run before any tap.
 */
package ui.products

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.largeImageUrl
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.DrabeLioApplication
import com.zipscene.mobile.sns.R
import ui.binding.FeaturedProductItemBinding

class ProductViewHolder(
        private val binding: FeaturedProductItemBinding,
        private val onProductClick: (Product) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { handleItemClick(it) }
    }

    /**
     * Reassigned on every bind as the holder is recycled for other positions.
     */
    private lateinit var product: Product

    private fun handleItemClick(view: View) {
        onProductClick(product)
    }

    fun bind(product: Product) {
        this.product = product
        binding.productTitle.text = product.productName
        val picasso = Picasso.with(DrabeLioApplication.appContext())
        // Falls back to imageUrl when largeImageUrl() returns null; the placeholder shows while
        // loading and on error.
        val productImageUrl = product.largeImageUrl() ?: product.imageUrl
        picasso
                .load(productImageUrl)
                .placeholder(R.drawable.img_product_image_placeholder)
                .error(R.drawable.img_product_image_placeholder)
                .into(binding.productImage)
    }

    companion object Factory {
        fun create(parent: ViewGroup, onProductClick: (Product) -> Unit): ProductViewHolder {
            // Inflated without attaching to the parent, because RecyclerView adds the row itself.
            val binding = FeaturedProductItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
            return ProductViewHolder(binding, onProductClick)
        }
    }
}
