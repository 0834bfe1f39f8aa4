/*
 * Carries one modifier change: its category, the modifier itself, and the action applied to it.
 */
package order.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

sealed class ModifierChangeEvent {
    data class Change(val category: ProductModifierCategory, val modifier: ProductModifier, val action: ModifierAction): ModifierChangeEvent()
}
