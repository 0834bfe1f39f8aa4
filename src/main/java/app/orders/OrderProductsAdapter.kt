/*
 * Renders a fixed list of order products as RecyclerView rows, one row per product, showing the
 * product name and its choices and instructions joined into one comma-separated string. A row
 * hides whichever text is empty, and a flag given at construction sets how many lines the modifier
 * text may take.
 */
package app.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.RowReorderOrderProductBinding
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct

class OrderProductsAdapter(private val orderProducts: List<OrderProduct>, private val showAllModifiers: Boolean = false) : RecyclerView.Adapter<OrderProductsAdapter.ProductViewHolder>() {
    class ProductViewHolder(val binding: RowReorderOrderProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.binding.apply {
            productName.text = orderProducts[position].name
            productName.visibility = if (orderProducts[position].name.length > 0) View.VISIBLE else View.GONE
            this.productModifiers.text = orderProducts[position].commaSeparatedChoicesAndInstructions()
            this.productModifiers.visibility = (if (orderProducts[position].commaSeparatedChoicesAndInstructions().length > 0) View.VISIBLE else View.GONE)

            // With showAllModifiers set, the modifier text may wrap to 20 lines; the default false
            // caps it at 2, which is what RecentOrderViewHolder gets.
            val modifierLimit = if (showAllModifiers) 20 else 2
            this.productModifiers.maxLines = modifierLimit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(RowReorderOrderProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = orderProducts.size

    companion object Factory
}
