package order.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

/**
 * Asks the listener to open the nested modifiers of category.
 */
data class OpenNestedCategoryRequest(
    val category: ProductModifierCategory
) : ModifierRequest()
