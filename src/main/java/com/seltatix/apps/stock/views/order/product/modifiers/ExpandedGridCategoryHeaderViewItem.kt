/*
 * Row item that carries one modifier category for an expanded grid header.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

class ExpandedGridCategoryHeaderViewItem(val category: ProductModifierCategory):ProductDetailsViewItem()
