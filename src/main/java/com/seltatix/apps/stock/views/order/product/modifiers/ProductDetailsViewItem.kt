package com.seltatix.apps.stock.views.order.product.modifiers

import kotlin.reflect.KClass

sealed class ProductDetailsViewItem{
    companion object{
        // Sealed subclass at the given index, the inverse of ordinal()
        fun subclassAt(ordinal: Int): KClass<out ProductDetailsViewItem> {
            // An ordinal outside the subclass count throws. Adding or removing subclasses changes
            // which class an index maps to.
            return ProductDetailsViewItem::class.sealedSubclasses[ordinal]
        }
    }

    // Index of this item's class among the sealed subclasses
    fun ordinal(): Int{
        return ProductDetailsViewItem::class.sealedSubclasses.indexOf(this::class)
    }
}
