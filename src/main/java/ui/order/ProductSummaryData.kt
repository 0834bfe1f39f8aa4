package ui.order

/**
 * Unless given, modifiersCost and modifiersCalories default to the product's own cost and
 * calories.
 */
data class ProductSummaryData(
    val productName: String,
    val quantity: Int = 1,
    val maxQuantity: Int,
    val hasDynamicCostAndCalories: Boolean = true,
    val isUpdate: Boolean,
    val isAddButtonEnabled: Boolean = false,
    val productCost: Double,
    val productCalories: Int,
    val modifiersCost: Double = productCost,
    val modifiersCalories: Int = productCalories
)
