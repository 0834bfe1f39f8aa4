/*
 * Shared helpers that turn a GenericModifierViewItem into displayed values and paint them onto a
 * RowGenericProductModifierBinding. Cost and calories are computed from the quantity selected in
 * the item's category, with a floor of one. bindModifier is the single entry point for filling a
 * row; each private bind step it runs also hides its views when it has nothing to show.
 */
package app.modifiers.ui

import android.graphics.Paint
import app.common.totalSelectedQuantity
import app.ui.AccessibilityUtils
import app.ui.ViewVisibilityUtils.setViewVisible
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.apps.stock.views.order.product.formatBeforeDiscountCost
import com.seltatix.apps.stock.views.order.product.formatCalories
import com.seltatix.apps.stock.views.order.product.formatCost
import com.seltatix.apps.stock.views.order.product.modifiers.GenericModifierViewItem
import com.zipscene.mobile.sns.R
import ui.binding.RowGenericProductModifierBinding

/**
 * Thin internal wrappers so the view holder can reach the private calculators.
 */
internal fun getCalories(item: GenericModifierViewItem): Int {
    return item.calculateCalories()
}

internal fun getTotalCost(item: GenericModifierViewItem): Double {
    return item.calculateCost()
}

internal fun RowGenericProductModifierBinding.bindModifier(data: GenericProductModifierData) {
    this.bindTitles(data)
    this.bindCostAndCalories(data)
    this.bindSelectionState(data)
    this.bindPreviewImage(data.thumbnailUrl)
    this.bindOriginalCost(data)

    setViewVisible(this.productModifierCustomizeArrow, data.showCustomizeArrow)
}

/**
 * Quantity used when the category holds no selection for this modifier.
 */
private val NO_SELECTION get() = 0

@Suppress(names = ["LocalVariableName"])
private fun GenericModifierViewItem.calculateCalories(): Int {
    val SELECTION_QUANTITY: Int = this.getSelectedQuantity()
    val BASE_CALORIES: Int = this.modifier.baseCalories
    val INTERNAL_CALORIES: Int = this.modifier.modifierCategories?.totalSelectedQuantity() ?: 0
    val CALORIES_OF_MODIFIER: Int = BASE_CALORIES + INTERNAL_CALORIES
    val CALORIES: Int = CALORIES_OF_MODIFIER.times(SELECTION_QUANTITY)
    return CALORIES
}

@Suppress(names = ["LocalVariableName"])
private fun GenericModifierViewItem.calculateCost(): Double {
    val SELECTION_QUANTITY: Int = this.getSelectedQuantity()
    val BASE_COST: Double = this.modifier.cost
    val COST: Double = SELECTION_QUANTITY.times(BASE_COST)
    return COST
}

@Suppress(names = ["LocalVariableName"])
private fun GenericModifierViewItem.getSelectedQuantity(minQuantity: Int = 1): Int {
    val SELECTED_MODIFIER: ProductModifierSelected? = this.category.getSelectedModifierWithId(this.modifier.modifierId)
    val SELECTED_QUANTITY: Int = SELECTED_MODIFIER?.quantity ?: NO_SELECTION
    val MINIMUM_QUANTITY: Int = minQuantity
    val RESOLVED_QUANTITY: Int = Math.max(SELECTED_QUANTITY, MINIMUM_QUANTITY)
    return RESOLVED_QUANTITY
}

private fun RowGenericProductModifierBinding.bindSelectionState(data: GenericProductModifierData) {
    this.modifierContainer.isEnabled = data.enabled
    this.modifierContainer.isSelected = data.isSelected

    // Picks the selected or not-selected accessibility text to match the state just set.
    AccessibilityUtils.setContentDescriptionFromRes(this.root.context, this.modifierContainer,
        R.string.message_info_accessibility_modifier_is_selected.takeIf { data.isSelected }
            ?: R.string.message_info_accessibility_modifier_is_not_selected
    )
}

private fun RowGenericProductModifierBinding.bindCostAndCalories(data: GenericProductModifierData) {
    val context = this.costAndCalories.context
    val partCost = data.cost.formatCost(context)
    val partCalories = data.calories.formatCalories(context)

    // Empty parts are dropped before joining, so no stray separator appears. When both parts are
    // empty the line is hidden.
    this.costAndCalories.text = listOf(
        partCost,
        partCalories
    ).filter(String::isNotEmpty).joinToString()

    setViewVisible(this.costAndCalories, this.costAndCalories.text.isNotEmpty())
}

private fun RowGenericProductModifierBinding.bindOriginalCost(data: GenericProductModifierData) {
    this.originalCost.apply {
        // OR keeps any existing paint flags while adding strike-through.
        paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Shows the pre-discount price only when both discount and cost are positive. A cost of
        // 3.00 with a discount of 0.50 shows 3.50 struck through; otherwise the text is empty and
        // the view is hidden.
        text = data.discount.takeIf { it.toDouble() > 0.0 && data.cost > 0.0 }?.let {
            it.toDouble().plus(data.cost).formatBeforeDiscountCost(
                context
            )
        } ?: ""
        setViewVisible(this, text.isNotEmpty())
    }
}

private fun RowGenericProductModifierBinding.bindPreviewImage(previewUrl: String) {
    // The image and placeholder views share one visibility rule. Picasso shows the placeholder
    // drawable while loading and on error.
    setViewVisible(this.modifierPreviewImage, previewUrl.isNotEmpty())
    setViewVisible(this.modifierPreviewPlaceholder, previewUrl.isNotEmpty())
    if (previewUrl.isNotEmpty()) {
        Picasso.with(this.root.context).load(previewUrl)
            .placeholder(R.drawable.product_placeholder_thumb)
            .error(R.drawable.product_placeholder_thumb)
            .into(this.modifierPreviewImage)
    }
}

private fun RowGenericProductModifierBinding.bindTitles(data: GenericProductModifierData) {
    val context = this.root.context
    this.productModifierName.text = data.title
    this.productModifierSubtitle.text = data.subTitle
    this.productModifierName.setTextColor(
        when {
            data.enabled -> context.getColor(R.color.headline_color)
            else -> context.getColor(R.color.medium_grey_color)
        }
    )
    setViewVisible(this.productModifierSubtitle, productModifierSubtitle.text.isNotEmpty())
}
