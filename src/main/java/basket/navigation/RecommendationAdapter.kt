/*
 * Shows recommended products in a RecyclerView and hands each view holder the add callback so that
 * a row can pass its product back to the owner.
 */
package basket.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Models.Product
import ui.binding.BasketRecommendationBinding
import viewholders.RecommendationViewHolder

class RecommendationAdapter(private val onRecommendationAdd: (product: Product) -> Unit) :
    RecyclerView.Adapter<RecommendationViewHolder>() {

    /**
     * The list starts empty, so no rows show until setProducts is called.
     */
    private var products: List<Product> = listOf()

    override fun onBindViewHolder(holder: RecommendationViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationViewHolder {
        val binding =
            BasketRecommendationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendationViewHolder(binding, onRecommendationAdd)
    }

    override fun getItemCount(): Int = products.size

    fun setProducts(data: List<Product>) {
        this.products = data
        // The whole list is replaced and every row is rebound, because no diff between the old and
        // new lists is computed.
        notifyDataSetChanged()
    }
}
