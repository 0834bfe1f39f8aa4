/*
 * Shows a modifier that has nested options as a grid cell with only its name and selected state,
 * using the same grid margins as the plain modifier cell. Unlike the plain cell, this cell decides
 * what a click does at click time, from the category's current state. The click either clears the
 * selection through a change event or asks the listener to open the nested options for this
 * modifier.
 */
package app.modifiers.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.isRequired
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.views.order.product.modifiers.GridModifierWithNestingViewItem
import order.modifiers.ModifierChangeEvent
import order.modifiers.ModifierEditAction
import order.modifiers.ModifierListener
import order.modifiers.OpenNestedModifierRequest
import ui.binding.NestedGridModifierCellBinding

class GridModifierWithNestingViewHolder private constructor(
    private val binding: NestedGridModifierCellBinding
) : ModifierViewHolder<GridModifierWithNestingViewItem>(binding.root) {

    private fun bindClickListener(
        viewItem: GridModifierWithNestingViewItem,
        listener: ModifierListener
    ) {
        val category = viewItem.category
        val modifier = viewItem.modifier

        binding.root.setOnClickListener { view ->
            onModifierClicked(category, modifier, listener, view)
        }
    }

    private fun onModifierClicked(
        category: ProductModifierCategory,
        modifier: ProductModifier,
        listener: ModifierListener,
        view: View
    ) {
        val isRequired = category.isRequired
        val hasSelection = category.isSelected(modifier)
        // A modifier is reset in place only when its category is optional and the modifier is
        // already selected. In a required category, or for an unselected modifier, the click
        // always opens the nested view, so a required selection can be changed here but not
        // cleared.
        if (!isRequired && hasSelection) {
            listener.onModifierChanges(ModifierChangeEvent.Change(category, modifier, ModifierEditAction.Reset))
        } else {
            listener.onOpenNestedRequest(OpenNestedModifierRequest(category, modifier))
        }
    }

    private fun applySpacing(modifierIndex: Int) {
        ModifierSpacingHelper.applyGridMargins(binding.root, modifierIndex)
    }

    private fun bindSelection(viewItem: GridModifierWithNestingViewItem) {
        binding.root.isSelected = viewItem.category.isSelected(viewItem.modifier)
    }

    override fun onBind(viewItem: GridModifierWithNestingViewItem,
                        listener: ModifierListener,
                        position:Int) {
        super.onBind(viewItem, listener, position)
        binding.modifierName.text = viewItem.modifier.name
        bindSelection(viewItem)

        // This has the same -1 case as the plain grid cell: a modifier missing from the list gets
        // the middle-column margins.
        val modifierIndex = viewItem.category.modifiers.indexOf(viewItem.modifier)
        applySpacing(modifierIndex)
        bindClickListener(viewItem, listener)
    }

    companion object {
        fun create(parent: ViewGroup): GridModifierWithNestingViewHolder {

            val binding = NestedGridModifierCellBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return GridModifierWithNestingViewHolder(binding)
        }
    }
}
