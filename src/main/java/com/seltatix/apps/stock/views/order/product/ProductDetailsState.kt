/*
 * Snapshot of the product details screen held in read-only properties: the product, its modifier
 * categories, disclaimers, entered text, cost, calories, quantity and selected modifiers.
 */
package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import order.modifiers.ModifiersExtraInfo

data class ProductDetailsState(
    val product: Product,
    val categories: List<ProductModifierCategory>,
    val disclaimers: List<Disclaimer>,
    val specialInstructions: String,
    val recipientName: String,
    val productCost: Double,
    val productCalories: Int,
    val quantity: Int,
    val allSelectedModifiers: List<ProductModifierSelected>,
    val modifiersExtraInfo: ModifiersExtraInfo = ModifiersExtraInfo(),
    val isActivated: Boolean = categories.all { it.areAllRequiredModifiersSelected() },
)
