/*
 * A request naming one category and one modifier, delivered through
 * ModifierListener.onOpenNestedRequest.
 */
package order.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

data class OpenNestedModifierRequest(
    val category: ProductModifierCategory,
    val modifier: ProductModifier
) : ModifierRequest()
