/*
 * Shows one selectable modifier as a grid cell. onBind sets the cell's selected state, loads its
 * thumbnail, shows cost and calories, applies grid margins from the modifier's position in its
 * category, and attaches a click handler. A click sends the ModifierListener a change event. The
 * edit action in that event is chosen during binding, so the cell must be rebound after the
 * category's selection changes for a click to carry the current action. Instances are built only
 * through create, which inflates the cell layout.
 */
package app.modifiers.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.common.getTotalCalories
import app.common.getTotalCost
import app.common.modifierImageUrl
import app.ui.ViewVisibilityUtils
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.views.order.product.formatCaloriesForResources
import com.seltatix.apps.stock.views.order.product.formatCostText
import com.seltatix.apps.stock.views.order.product.modifiers.GridModifierViewItem
import order.modifiers.ModifierChangeEvent
import order.modifiers.ModifierEditAction
import order.modifiers.ModifierListener
import ui.binding.GridModifierCellBinding

class GridModifierViewHolder private constructor(
    val binding: GridModifierCellBinding
) : ModifierViewHolder<GridModifierViewItem>(binding.root) {

    private fun bindClickListener(
        viewItem: GridModifierViewItem,
        listener: ModifierListener
    ) {
        val category = viewItem.category
        val modifier = viewItem.modifier
        // The action is fixed here, when the cell is bound, and the click lambda below captures
        // it. A selected modifier sends Reset and an unselected one sends Remove.
        val actionType = when (viewItem.category.isSelected(viewItem.modifier)) {
            true -> ModifierEditAction.Reset
            else -> ModifierEditAction.Remove
        }

        binding.root.setOnClickListener { view ->
            onModifierClicked(listener, category, modifier, actionType, view)
        }
    }

    private fun onModifierClicked(
        listener: ModifierListener,
        category: ProductModifierCategory,
        modifier: ProductModifier,
        actionType: ModifierEditAction,
        view: View
    ) {
        listener.onModifierChanges(ModifierChangeEvent.Change(category, modifier, actionType))
    }

    private fun applySpacing(modifierIndex: Int) {
        ModifierSpacingHelper.applyGridMargins(binding.root, modifierIndex)
    }

    private fun bindThumbnail(viewItem: GridModifierViewItem) {
        // A null image URL becomes an empty string, so a missing URL and a blank URL both take the
        // hide-and-return branch.
        val urlString = viewItem.modifier.modifierImageUrl().orEmpty()

        if (urlString.isBlank()) {
            binding.modifierPreviewImage.isVisible = false
            return
        }

        //  display image
        binding.modifierPreviewImage.isVisible = true
        Picasso.with(binding.root.context)
            .load(urlString)
            .into(binding.modifierPreviewImage, object : Callback {
                override fun onSuccess() {}
                // A failed load hides the image view instead of leaving an empty slot.
                override fun onError() {
                    binding.modifierPreviewImage.isVisible = false
                }
            })
    }

    private fun bindPriceAndCalories(viewItem: GridModifierViewItem) {
        binding.modifierName.text = viewItem.modifier.name

        // If this modifier is among the category's selections, that selected entry supplies the
        // total cost and calories. Otherwise the modifier's base cost and base calories are shown.
        val selectedModifier = viewItem.category.selectedModifiers
            .firstOrNull { it.productModifier == viewItem.modifier }

        val cost = selectedModifier?.getTotalCost() ?: viewItem.modifier.cost
        val cals = selectedModifier?.getTotalCalories() ?: viewItem.modifier.baseCalories

        val costText = cost.formatCostText(binding.root.resources)
        val calText = cals.formatCaloriesForResources(binding.root.resources)

        // Empty formatted parts are dropped so no blank line is left. If the calories format to an
        // empty string, only the cost text is shown; if both parts are empty, the view is hidden
        // below.
        val prices = listOf(costText, calText).filter { it.isNotEmpty() }
        val priceText = prices.joinToString (separator = "\n") { it }

        binding.modifierCostAndCalories.text = priceText
        ViewVisibilityUtils.setViewVisible(binding.modifierCostAndCalories, priceText.isNotBlank())
    }

    private fun bindSelection(viewItem: GridModifierViewItem) {
        binding.root.isSelected = viewItem.category.isSelected(viewItem.modifier)
    }

    override fun onBind(viewItem: GridModifierViewItem,
                        listener: ModifierListener,
                        position:Int) {
        super.onBind(viewItem, listener, position)
        bindSelection(viewItem)
        bindThumbnail(viewItem)
        bindPriceAndCalories(viewItem)

        // indexOf returns -1 when the modifier is not in the category's list. In Kotlin -1 % 3 is
        // -1, so such a cell gets the middle-column margins.
        val modifierIndex = viewItem.category.modifiers.indexOf(viewItem.modifier)
        applySpacing(modifierIndex)
        bindClickListener(viewItem, listener)
    }

    companion object {
        fun create(parent: ViewGroup): GridModifierViewHolder {
            val binding = GridModifierCellBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return GridModifierViewHolder(binding)
        }
    }
}
