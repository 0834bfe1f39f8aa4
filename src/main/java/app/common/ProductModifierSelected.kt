/*
 * Extension functions that add a selected modifier's own base value to the selected totals of its
 * nested categories, then multiply by the selection's quantity. A null category list counts as
 * empty.
 */
package app.common

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected

fun ProductModifierSelected.getTotalCalories(): Int =
    (productModifier.baseCalories + (productModifier.modifierCategories ?: emptyList()).totalSelectedQuantity()) * quantity

fun ProductModifierSelected.getTotalCost(): Double =
    (productModifier.cost + (productModifier.modifierCategories ?: emptyList()).totalSelectedPrice()) * quantity

fun ProductModifierSelected.getNestedSelections(): List<ProductModifierSelected> =
    (productModifier.modifierCategories ?: emptyList()).allSelectedModifiers()
