/*
 * Binds a category header row in the expanded modifier list: the category name, a required label,
 * and a one-line hint about how many modifiers may or must be chosen. Rows are built through
 * Factory.create and filled by onBind. onBind first lets the base holder bind, then derives every
 * label from the item's category.
 */
package app.modifiers.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.isRequired
import app.common.requiresSelection
import app.ui.ViewVisibilityUtils.setViewVisible
import com.seltatix.apps.stock.views.order.product.modifiers.ExpandedGridCategoryHeaderViewItem
import com.zipscene.mobile.sns.R
import order.modifiers.ModifierListener
import ui.binding.RowModifierExpandedCategoryHeaderViewBinding

class CategoryHeaderViewHolder private constructor(val binding: RowModifierExpandedCategoryHeaderViewBinding)
    : ModifierViewHolder<ExpandedGridCategoryHeaderViewItem>(binding.root) {

    companion object Factory {
        /**
         * Inflates without attaching to the parent, since the RecyclerView adds the row itself.
         */
        fun create(parent: ViewGroup): CategoryHeaderViewHolder {
            val binding = RowModifierExpandedCategoryHeaderViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return CategoryHeaderViewHolder(binding)
        }
    }

    override fun onBind(
        viewItem: ExpandedGridCategoryHeaderViewItem,
        listener: ModifierListener,
        position: Int
    ) {
        super.onBind(viewItem, listener, position)

        binding.sectionHeader.text = viewItem.category.name

        setViewVisible(binding.sectionRequiredLabel,
            viewItem.category.isRequired()
        )

        val context = binding.root.context

        // The requiresSelection case takes precedence over the min/max rules below. Otherwise the
        // hint comes from minSelects and maxSelects: min 1 with max 3 gives the one-or-more text,
        // min 2 or min 0 with max 4 gives the up-to-4 text, and min 0 with max 1 falls through to
        // the empty text.
        binding.sectionSelectionDetailsText.text = if (viewItem.category.requiresSelection()) {
            context.getString(R.string.modifier_required_chose_1_label)
        } else {
            when {
                viewItem.category.minSelects == 1 && viewItem.category.maxSelects > 1 -> {
                    context.getString(R.string.modifier_required_chose_one_or_more)
                }
                viewItem.category.minSelects > 1 && viewItem.category.maxSelects > 1 -> {
                    context.getString(R.string.modifier_required_chose_up_to_n_label, viewItem.category.maxSelects)
                }
                viewItem.category.minSelects == 0 && viewItem.category.maxSelects > 1 -> {
                    context.getString(R.string.modifier_required_chose_up_to_n_label, viewItem.category.maxSelects)
                }
                else -> {
                    ""
                }
            }
        }

        // An empty hint hides the line with GONE, so it takes up no space in the header.
        binding.sectionSelectionDetailsText.visibility = if (binding.sectionSelectionDetailsText.text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
