/*
 * Row item holding one modifier category and nothing else.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

class ModifierCategoryViewItem(val category: ProductModifierCategory): ProductDetailsViewItem()
