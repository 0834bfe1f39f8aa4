/*
 * Row item pairing a modifier category with one modifier, also usable wherever a ModifierGridItem
 * is expected.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import order.modifiers.ModifierGridItem

class GridModifierViewItem(val category: ProductModifierCategory, val modifier: ProductModifier):ProductDetailsViewItem(),
    ModifierGridItem
