/*
 * Holds one basket row. It inflates row_basket_product without attaching it to the parent and
 * passes each bind straight to the inflated view.
 */
package viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import basket.navigation.BasketViewListener
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.apps.stock.views.order.basket.BasketProductView
import com.zipscene.mobile.sns.R

/** One basket row: a BasketProductView inflated from row_basket_product. */
class BasketProductViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.row_basket_product, parent, false)
) {
    /**
     * Casts itemView on every call, which throws ClassCastException if the layout's root is not a
     * BasketProductView. The arguments pass through unchanged.
     */
    fun bind(basketProduct: BasketProduct, listener: BasketViewListener, isEditable: Boolean) {
        (itemView as BasketProductView).bind(basketProduct, listener, isEditable)
    }
}
