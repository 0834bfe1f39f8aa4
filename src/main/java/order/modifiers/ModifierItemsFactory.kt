/*
 * Forwards calls to ModifierItemBuilder. It builds items for one category or for a list of
 * categories, with the same extra info, and returns them unchanged.
 */
package order.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsViewItem

object ModifierItemsFactory {
    fun buildItems(
        category: ProductModifierCategory,
        extraInfo: ModifiersExtraInfo
    ): List<ProductDetailsViewItem> {
        return ModifierItemBuilder.fromCategory(category, extraInfo)
    }

    fun buildItemsForCategories(
        categories: List<ProductModifierCategory>,
        extraInfo: ModifiersExtraInfo
    ): List<ProductDetailsViewItem> {
        return ModifierItemBuilder.fromCategories(categories, extraInfo)
    }

}
