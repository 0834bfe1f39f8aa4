/*
 * Turns modifier categories into the flat list of view items that ModifierListAdapter displays.
 * Each category becomes one of these: an expanded header followed by one grid item per modifier, a
 * single pill item, or a single collapsed category item. The choice depends on the category's
 * metadata and on ModifiersExtraInfo. For a list of categories, the builder also decides which
 * leading category opens expanded, by passing a copy of the extra info with categoryToExpand set.
 */
package order.modifiers

import app.common.hasMetaData
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.views.order.product.modifiers.ExpandedGridCategoryHeaderViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.GridModifierViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.GridModifierWithNestingViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierCategoryViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.PillCategoryViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsViewItem

object ModifierItemBuilder {


    fun fromCategory(
        category: ProductModifierCategory,
        extraInfo: ModifiersExtraInfo
    ): List<ProductDetailsViewItem> {
        return buildCategoryItems(category, extraInfo)
    }

    fun fromCategories(
        categories: List<ProductModifierCategory>,
        extraInfo: ModifiersExtraInfo
    ): List<ProductDetailsViewItem> {
        return buildItemsForCategoryList(categories, extraInfo)
    }

    /**
     * True for index 0 when that category is not a pill, or for index 1 when category 0 is a pill.
     * For example, with [pill A, B, C] only B expands. indexOf returns the first match, so a later
     * duplicate of the first category is treated as index 0.
     */
    private fun shouldExpandWithPrevious(
        categories: List<ProductModifierCategory>,
        category: ProductModifierCategory
    ): Boolean {
        return categories.indexOf(category) == 0 && !category.hasMetaData(LayoutMetadata.pillLayout)
                || categories.indexOf(category) == 1 && categories[0].hasMetaData(LayoutMetadata.pillLayout)
    }

    private fun toModifierItems(
        modifier: ProductModifier,
        category: ProductModifierCategory,
        extraInfo: ModifiersExtraInfo
    ): List<ProductDetailsViewItem> {
        // A modifier with children gets the nesting grid item; any other modifier gets the plain
        // grid item.
        val productDetailsItem =
            if (modifier.hasChildren()) GridModifierWithNestingViewItem(category, modifier)
            else GridModifierViewItem(category, modifier)


        return listOf(productDetailsItem)
    }

    private fun buildCategoryItems(
        category: ProductModifierCategory,
        extraInfo: ModifiersExtraInfo
    ): List<ProductDetailsViewItem> {
        val categoryId = category.modifierCategoryId
        // The order of the branches decides which one wins. A match on categoryToExpand beats the
        // pill layout, so with [pill A, pill B] the category B still becomes an expanded grid. The
        // pill layout in turn beats isNestedScreen.
        return when {
            categoryId == extraInfo.categoryToExpand -> listOf(
                ExpandedGridCategoryHeaderViewItem(category)
            ) + flattenModifiers(category.modifiers, category, extraInfo)

            category.hasMetaData(LayoutMetadata.pillLayout) -> listOf(PillCategoryViewItem(category))
            extraInfo.isNestedScreen -> listOf(
                ExpandedGridCategoryHeaderViewItem(category)
            ) + flattenModifiers(category.modifiers, category, extraInfo)

            else -> listOf(
                ModifierCategoryViewItem(category)
            )
        }
    }

    private fun flattenModifiers(
        modifiers: List<ProductModifier>,
        category: ProductModifierCategory,
        extraInfo: ModifiersExtraInfo
    ): List<ProductDetailsViewItem> {
        // Keeps the order of the modifiers, and each modifier adds one item.
        return modifiers.flatMap {
            toModifierItems(it, category, extraInfo)
        }
    }

    private fun buildItemsForCategoryList(
        categories: List<ProductModifierCategory>,
        extraInfo: ModifiersExtraInfo
    ): List<ProductDetailsViewItem> {
        return categories.flatMap { category ->
            return@flatMap if (shouldExpandWithPrevious(categories, category)) {
                // The copy changes categoryToExpand only for this category; the original extraInfo
                // is left as it is for the other categories.
                buildCategoryItems(category, extraInfo.copy(categoryToExpand = category.modifierCategoryId))
            } else buildCategoryItems(category, extraInfo)
        }
    }
}
