package com.seltatix.apps.stock.views.order.product.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

/**
 * The category and modifier pair of one row; both are set on construction and read-only.
 */
class GenericModifierViewItem(val category: ProductModifierCategory, val modifier: ProductModifier): ProductDetailsViewItem()
