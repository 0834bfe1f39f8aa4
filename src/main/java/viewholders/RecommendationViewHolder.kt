package viewholders

import androidx.recyclerview.widget.RecyclerView
import app.common.largeImageUrl
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.squareup.picasso.Picasso
import com.zipscene.mobile.sns.R
import ui.binding.BasketRecommendationBinding

/** One upsell item: its image and name, and a button that adds it to the basket. */
class RecommendationViewHolder(
    private val binding: BasketRecommendationBinding,
    private val onAdd: (product: Product) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(product: Product) {
        binding.productName.text = product.name
        Picasso.with(binding.root.context)
            .load(product.largeImageUrl())
            .placeholder(R.drawable.product_placeholder)
            .into(binding.productImage)
        binding.buttonAdd.setOnClickListener { onAdd(product) }
    }
}
