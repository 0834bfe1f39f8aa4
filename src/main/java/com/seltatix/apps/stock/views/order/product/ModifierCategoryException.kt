package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

/**
 * Error tied to a modifier category.
 *
 * @property modifierCategory The modifier category the error refers to.
 */
class ModifierCategoryException(val modifierCategory: ProductModifierCategory) : Throwable()
