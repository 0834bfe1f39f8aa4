/*
 * Lists the products of the current basket in a RecyclerView, reading them from the shared
 * BasketManager on every access, and shows one placeholder row with a menu link when there are
 * none.
 */
package basket.navigation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.BasketManager
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import kotlin.math.max
import viewholders.BasketProductViewHolder
import viewholders.EmptyBasketViewHolder

/**
 * Adapter class for showing the products in the basket
 */
class BasketAdapter(private val basketViewListener: BasketViewListener,
                    private val navigateToMenuCallback: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private enum class RowType {
        PRODUCT_TYPE,
        NO_PRODUCTS
    }

    private val currentProducts: List<BasketProduct>
        get() = BasketManager.getInstance().basket?.products.orEmpty()

    /**
     * At least one row is reported so the empty placeholder can show, so three products give 3 and
     * zero give 1.
     */
    override fun getItemCount(): Int {
        return max(currentProducts.size, 1)
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the basket has products and never on position, so all
        // rows share one type.
        return if (currentProducts.isNotEmpty()) RowType.PRODUCT_TYPE.ordinal else RowType.NO_PRODUCTS.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only product rows bind data, since the empty row gets its callback when it is created.
        if (holder is BasketProductViewHolder)
            holder.bind(currentProducts[position], basketViewListener, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RowType.NO_PRODUCTS.ordinal -> {
                EmptyBasketViewHolder.create(parent, navigateToMenuCallback)
            }
            else -> {
                BasketProductViewHolder(parent)
            }
        }
    }
}
