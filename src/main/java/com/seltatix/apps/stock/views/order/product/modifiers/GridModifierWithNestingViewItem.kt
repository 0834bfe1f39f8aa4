/*
 * Same pair as GridModifierViewItem, but a separate sealed subclass, so ordinal() tells the two
 * kinds apart.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import order.modifiers.ModifierGridItem

class GridModifierWithNestingViewItem(val category: ProductModifierCategory, val modifier: ProductModifier):ProductDetailsViewItem(),
    ModifierGridItem
