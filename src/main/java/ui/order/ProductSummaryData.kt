package ui.order

/**
 * Unless given, modifiersCost and modifiersCalories are zero: no modifier adds to the product.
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
    val modifiersCost: Double = 0.0,
    val modifiersCalories: Int = 0
)
