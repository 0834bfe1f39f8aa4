/*
 * Modifier-side steps of the tree search, taking turns with the category finders, plus image and
 * selection checks read from a modifier's own data.
 */
package app.common

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

/**
 * Tests each direct category, then descends into it only when recursively is set.
 */
fun ProductModifier.findCategoryInModifier(recursively: Boolean, predicate: (ProductModifierCategory) -> Boolean): ProductModifierCategory? {
    modifierCategories?.forEach { category ->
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

fun ProductModifier.findModifierInModifier(recursively: Boolean, predicate: (ProductModifier) -> Boolean): ProductModifier? {
    if (predicate(this)) {
        return this
    }
    return modifierCategories?.findModifierInList(recursively, predicate)
}

fun ProductModifier.modifierImageUrl(): String? {
    // The URL comes from the first metadata entry keyed modifier-image.
    val metaData = metaDataList.firstOrNull { it.key == "modifier-image" }
    return metaData?.value
}

/**
 * True when any nested category has a non-empty selection; a null category list counts as none.
 */
fun ProductModifier.hasSelectedModifiers() = modifierCategories.orEmpty().any { it.selectedModifiers.isNullOrEmpty().not() }

fun ProductModifier.hasModifierImage() = modifierImageUrl().isNullOrEmpty().not()
