/*
 * Base RecyclerView holder that accepts any ProductDetailsViewItem and casts it to the subclass's
 * item type before passing it to onBind. onBind does nothing unless a subclass overrides it.
 */
package app.modifiers.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsViewItem
import order.modifiers.ModifierListener

abstract class ModifierViewHolder<T : ProductDetailsViewItem>(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(viewItem: ProductDetailsViewItem, listener: ModifierListener, position: Int) {
        @Suppress("UNCHECKED_CAST") onBind(viewItem as T, listener, position)
    }

    open fun onBind(viewItem: T, listener: ModifierListener, position: Int) {

    }
}
