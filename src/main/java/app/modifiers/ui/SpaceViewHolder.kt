/*
 * Holder for a spacer row that binds nothing, keeping the base class's empty onBind. It is created
 * only through its Factory, which inflates row_space_view.
 */
package app.modifiers.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltatix.apps.stock.views.order.product.modifiers.GenericModifierViewItem
import com.zipscene.mobile.sns.R

open class SpaceViewHolder private constructor(itemView: View)
    : ModifierViewHolder<GenericModifierViewItem>(itemView) {

    companion object Factory {
        fun create(parent: ViewGroup): SpaceViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Passing false leaves it to the RecyclerView to attach the view.
            return SpaceViewHolder(layoutInflater.inflate(R.layout.row_space_view, parent, false))
        }
    }
}
