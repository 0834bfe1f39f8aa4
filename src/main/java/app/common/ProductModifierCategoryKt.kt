/*
 * Searches and totals over trees where categories hold modifiers and modifiers hold nested
 * categories. The finders here call the ProductModifier finders and back again. They walk depth
 * first and return the first match. The totals add up values from each selected modifier.
 */
package app.common

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected

/**
 * Adds getTotalCalories of each selected modifier.
 */
fun ProductModifierCategory.getSelectedQuantity() = selectedModifiers.sumOf { it.getTotalCalories() }

fun List<ProductModifierCategory>.totalSelectedQuantity() = sumOf { it.getSelectedQuantity() }

fun ProductModifierCategory.getSelectedPrice() = selectedModifiers.sumOf { it.getTotalCost() }

fun List<ProductModifierCategory>.totalSelectedPrice() = sumOf { it.getSelectedPrice() }

/**
 * Tests this category first, then each modifier's nested categories. The first level under each
 * modifier is searched whatever recursively says.
 */
fun ProductModifierCategory.findModifierCategory(recursively: Boolean, predicate: (ProductModifierCategory) -> Boolean): ProductModifierCategory? {
    if (predicate(this)) {
        return this
    }
    modifiers?.forEach { modifier ->
        modifier.findCategoryInModifier(recursively, predicate)?.let {
            return it
        }
    }
    return null
}

/**
 * Depth first: a category is checked before its descendants, and its descendants before later
 * siblings.
 */
fun List<ProductModifierCategory>.findCategory(recursively: Boolean = true, predicate: (ProductModifierCategory) -> Boolean): ProductModifierCategory? {
    forEach { category ->
        if (predicate(category)) {
            return category
        }
        if (recursively) {
            category.findModifierCategory(recursively, predicate)?.let {
                return it
            }
        }
    }
    return null
}

fun ProductModifierCategory.findModifierById(modifierId: Long) = findModifier { it.modifierId == modifierId }

/**
 * Each modifier is tested before its nested levels are searched, and those are searched only when
 * recursively is true.
 */
fun ProductModifierCategory.findModifier(recursively: Boolean = true, predicate: (ProductModifier) -> Boolean): ProductModifier? {
    modifiers?.forEach { modifier ->
        if (predicate(modifier)) {
            return modifier
        }
        if (recursively) {
            modifier.findModifierInModifier(recursively, predicate)?.let {
                return it
            }
        }
    }
    return null
}

fun List<ProductModifierCategory>.findModifierInList(recursively: Boolean = true, predicate: (ProductModifier) -> Boolean): ProductModifier? {
    forEach { category ->
        category.findModifier(recursively, predicate)?.let {
            return it
        }
    }
    return null
}

/**
 * Matches a category only when one of its direct modifiers has the id, but findCategory's default
 * recursion still reaches nested categories.
 */
fun List<ProductModifierCategory>.findCategoryWithModifierId(modifierId: Long) = findCategory { category -> category.findModifier(false) { it.modifierId == modifierId } != null }

fun List<ProductModifierCategory>.allSelectedModifiers() = flatMap { modifier -> modifier.getAllSelectedModifiers(true) }

fun List<ProductModifierCategory>.selectedModifierNames() = allSelectedModifiers().map { it.productModifier.name }

fun ProductModifierCategory.hasMetaData(metadata: ProductMetaData): Boolean {
    return metaDataList?.contains(metadata) ?: false
}

fun ProductModifierCategory.isRequired() = isMandatory || minSelects >= 1

/**
 * Kotlin binds && tighter than ||, so this is true for any mandatory category, or for a
 * single-choice category with more than one modifier.
 */
fun ProductModifierCategory.requiresSelection() = maxSelects == 1 && modifiers.count() > 1 || isMandatory
