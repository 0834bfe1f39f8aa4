package com.seltatix.apps.stock.views.order.product.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

/**
 * The fields can be read from outside but only assigned inside this class.
 */
class GenericModifierViewItem protected constructor(): ProductDetailsViewItem() {
    var modifier: ProductModifier? = null
        private set
    var category: ProductModifierCategory? = null
        private set
}
