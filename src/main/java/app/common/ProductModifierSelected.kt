package app.common

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected

/**
 * Nested selections add to base calories before multiplying, e.g. (100 + 50) × 2 = 300.
 */
val ProductModifierSelected.totalCalories: Int
    get() = (productModifier.baseCalories + totalSelectedQuantity(productModifier.modifierCategories ?: emptyList())) * quantity

/**
 * Null modifier categories count as none, so cost falls back to productModifier.cost × quantity.
 */
val ProductModifierSelected.totalCost: Double
    get() = (productModifier.cost + totalSelectedPrice(productModifier.modifierCategories ?: emptyList())) * quantity

val ProductModifierSelected.nestedSelections: List<ProductModifierSelected>
    get () = allSelectedModifiers(productModifier.modifierCategories ?: emptyList())
