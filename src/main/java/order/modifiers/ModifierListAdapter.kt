/*
 * A RecyclerView adapter that shows ProductDetailsViewItem rows. Each item's ordinal is its view
 * type. onCreateViewHolder maps that ordinal back to an item class through
 * ProductDetailsViewItem.subclassAt and creates the matching view holder. Each holder is then
 * bound with its item, the current listener and its position. Replacing the items list redraws the
 * whole list.
 */
package order.modifiers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.modifiers.ui.CategoryHeaderViewHolder
import app.modifiers.ui.GenericModifierViewHolder
import app.modifiers.ui.GridModifierViewHolder
import app.modifiers.ui.GridModifierWithNestingViewHolder
import app.modifiers.ui.ModifierCategoryViewHolder
import app.modifiers.ui.ModifierViewHolder
import app.modifiers.ui.PillCategoryViewHolder
import app.modifiers.ui.SpaceViewHolder
import com.seltatix.apps.stock.views.order.product.modifiers.ExpandedGridCategoryHeaderViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.GenericModifierViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.GridModifierViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.GridModifierWithNestingViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierCategoryViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.PillCategoryViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.SpaceBetweenModifierAndCategoryViewItem

/**
 * The listener is passed at bind time, so changing it affects only rows bound after the change.
 */
class ModifierListAdapter(
    var modifierListener: ModifierListener = ModifierListener.NoOpListener
) : RecyclerView.Adapter<ModifierViewHolder<out ProductDetailsViewItem>>() {
    /**
     * Any new list triggers notifyDataSetChanged, with no diffing, so every visible row is
     * rebound.
     */
    var items: List<ProductDetailsViewItem> = emptyList()
        set(viewItem) {
            field = viewItem
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(
        viewHolder: ModifierViewHolder<out ProductDetailsViewItem>,
        position: Int
    ) {
        try {
            viewHolder.bind(items[position], modifierListener, position)
        } catch (e: ClassCastException) {
            throw IllegalStateException(
                "Can not cast ${items[position]} to $viewHolder's item at position $position",
                e
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is the view type, so ProductDetailsViewItem.subclassAt must map each
        // ordinal back to the same class.
        return items[position].ordinal()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModifierViewHolder<out ProductDetailsViewItem> {
        val productDetails = ProductDetailsViewItem.Companion
        val subclass = productDetails.subclassAt(viewType)
        // Handles seven item classes. A view type that maps to any other class throws an exception
        // instead of creating a holder.
        return when (subclass) {
            ExpandedGridCategoryHeaderViewItem::class -> {
                CategoryHeaderViewHolder.create(parent)
            }

            GridModifierWithNestingViewItem::class -> {
                GridModifierWithNestingViewHolder.create(parent)
            }

            GridModifierViewItem::class -> {
                GridModifierViewHolder.create(parent)
            }

            PillCategoryViewItem::class -> {
                PillCategoryViewHolder.create(parent)
            }

            ModifierCategoryViewItem::class -> {
                ModifierCategoryViewHolder.create(parent)
            }

            GenericModifierViewItem::class -> {
                GenericModifierViewHolder.create(parent)
            }

            SpaceBetweenModifierAndCategoryViewItem::class -> {
                SpaceViewHolder.create(parent)
            }

            else -> throw IllegalStateException("Unknown viewType($viewType) for class: ${productDetails.subclassAt(viewType)}")
        }
    }
}
