/*
 * Row item holding one modifier category; only its class distinguishes it from
 * ModifierCategoryViewItem.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

class PillCategoryViewItem(val category: ProductModifierCategory): ProductDetailsViewItem()
