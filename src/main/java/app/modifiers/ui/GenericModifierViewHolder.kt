/*
 * Binds one selectable modifier row and turns taps into listener calls. onBind gathers everything
 * the row shows into one GenericProductModifierData and hands it to bindModifier: the name, the
 * names of nested selections, cost and calories from the shared binder functions, the selection
 * state and a thumbnail from metadata. The click action reads the selection state again at tap
 * time. It then either asks the listener to open the nested modifier screen or sends a
 * ModifierChangeEvent for this category and modifier.
 */
package app.modifiers.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.isRequired
import app.common.selectedModifierNames
import app.theme.setOnClickAction
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.views.order.product.modifiers.GenericModifierViewItem
import order.modifiers.ModifierChangeEvent
import order.modifiers.ModifierEditAction
import order.modifiers.ModifierListener
import order.modifiers.OpenNestedModifierRequest
import ui.binding.RowGenericProductModifierBinding

open class GenericModifierViewHolder private constructor(val binding: RowGenericProductModifierBinding)
    : ModifierViewHolder<GenericModifierViewItem>(binding.root) {

    /**
     * Lazy, so the context is read from the inflated root only on first use.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val context by lazy { binding.root.context }

    companion object Factory {
        fun create(parent: ViewGroup): GenericModifierViewHolder {
            val binding = RowGenericProductModifierBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return GenericModifierViewHolder(binding)
        }
    }

    private fun joinCategoryNames(modifierCategories: List<ProductModifierCategory>) =
        modifierCategories.selectedModifierNames().joinToString()

    private fun getImageUrl(productModifier: ProductModifier): String {
        // Uses the value of the first metadata entry keyed modifier-image. With no such entry the
        // empty string makes bindPreviewImage hide both image views.
        return productModifier.metaDataList.find { it.key == "modifier-image" }?.value ?: ""
    }

    override fun onBind(
        viewItem: GenericModifierViewItem,
        listener: ModifierListener,
        position: Int
    ) {
        // A null category list is treated as empty, which hides the customize arrow and rules out
        // both nested-open paths in the click handler.
        val modifierCategories: List<ProductModifierCategory> =
            viewItem.modifier.modifierCategories ?: emptyList()

        binding.bindModifier(
            GenericProductModifierData(
                title = viewItem.modifier.name,
                subTitle = joinCategoryNames(modifierCategories),
                cost = getTotalCost(viewItem),
                calories = getCalories(viewItem),
                isSelected = viewItem.category.isSelected(viewItem.modifier),
                thumbnailUrl = getImageUrl(viewItem.modifier),
                showCustomizeArrow = modifierCategories.isNotEmpty()
            )
        )

        binding.modifierContainer.setOnClickAction {
            // Read inside the click so the decision uses the state at tap time, not the state when
            // the row was bound.
            val isSelected = viewItem.category.isSelected(viewItem.modifier)
            val isRequired = viewItem.category.isRequired()

            val onOpenRequest = {
                listener.onOpenNestedRequest(
                    OpenNestedModifierRequest(
                        viewItem.category,
                        viewItem.modifier
                    )
                )
            }

            // A modifier with nested categories opens its nested screen when it is unselected, or
            // when it is selected in a required category. Otherwise a selected modifier sends a
            // Reset change.
            if (isSelected.not() && modifierCategories.isNotEmpty()) {
                onOpenRequest()
            } else if (isSelected && isRequired && modifierCategories.isNotEmpty()) {
                onOpenRequest()
            } else if (isSelected) {
                listener.onModifierChanges(
                    ModifierChangeEvent.Change(
                        viewItem.category,
                        viewItem.modifier,
                        ModifierEditAction.Reset
                    )
                )
            } else {
                listener.onModifierChanges(
                    ModifierChangeEvent.Change(
                        viewItem.category,
                        viewItem.modifier,
                        ModifierEditAction.Remove
                    )
                )
            }
        }
    }
}
