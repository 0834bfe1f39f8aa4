/*
 * Holds the editable state of one product being configured: modifier categories, quantity,
 * recipient name, special instructions and a matched product default. Built from a product and an
 * optional basket entry, it either restores the basket's choices and quantity or selects each
 * category's defaults. Cost, calories and selected modifiers are then read back from the product
 * and categories. Quantity moves only between the product's minimum and maximum, and copy builds a
 * new configurator from copies of the product, basket entry and each category.
 */
package com.seltatix.apps.stock.views.order.product

import app.core.AuthManager
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import java.util.Locale

class ProductConfigurator {
    private val sizeKey = "size"
    val product: Product
    private val basketProduct: BasketProduct?
    var categories: List<ProductModifierCategory> = emptyList()
        private set

    private var specialInstructions: String? = null
    var quantity: Int = 0
        private set
    private var defaultModifier: ProductModifierDefault? = null
    private var recipientName: String? = null

    /**
     * Used with an empty Product and no basket, giving quantity 1 and empty text fields.
     */
    constructor() : this(Product(), null) {
        specialInstructions = ""
        quantity = 1
        categories = ArrayList()
        recipientName = ""
    }

    private constructor(product: Product, basketProduct: BasketProduct?) {
        this.product = product
        this.basketProduct = basketProduct
    }

    /**
     * With a basket entry, quantity and recipient come from it. Otherwise quantity is 1 and the
     * recipient is the signed-in user's first name, or empty when there is no user.
     */
    constructor(product: Product, basketProduct: BasketProduct?, categoryModels: List<ProductModifierCategory>) : this(product, basketProduct) {
        categories = categoryModels
        recipientName = if (basketProduct != null) {
            quantity = basketProduct.quantity
            basketProduct.recipientName
        } else {
            quantity = 1
            val user = AuthManager.getInstance().user
            if (user != null) user.firstName else ""
        }
        specialInstructions = ""

        // Runs last because it selects modifiers inside the categories set above and may overwrite
        // quantity.
        applyBasketSelections()
    }

    private fun applyBasketSelections() {
        basketProduct?.let { basket ->
            val choices = basket.choices
            categories.forEach { category ->
                category.selectBasketModifiers(choices)
            }
            quantity = basket.quantity
        } ?: categories.forEach {
            it.selectDefaultModifiersTopDown()
        }
        // Each selected modifier is tested in turn, so defaultModifier ends as the match for the
        // last modifier that had one. It stays unchanged when none match.
        getAllSelectedModifiers().forEach { this@ProductConfigurator.matchDefault(it.productModifier) }
    }

    fun matchDefault(modifier: ProductModifier): Boolean {
        return product.productDefaults.find {
            // Only the modifier name is lowercased; the first default whose modifierName it
            // contains wins. For example, "Large Fries" matches a default named "large" but not
            // one named "Large".
            modifier.name.lowercase(Locale.getDefault()).contains(it.modifierName)
        }?.let {
            defaultModifier = it
            true
        } ?: false
    }

    fun getSpecialInstructions(): String? = specialInstructions

    fun setSpecialInstructions(specialInstructions: String?) {
        this.specialInstructions = specialInstructions
    }

    val calories: Int
        get() = product.baseCalories?.toIntOrNull() ?: 0


    val totalCost: Double
        get() = categories.fold(product.cost) { cost, category -> cost + category.selectedCost }

    fun incrementQuantity(): Boolean {
        return if (quantity < product.maximumQuantity) {
            quantity++
            true
        } else false
    }

    fun decrementQuantity(): Boolean {
        return if (quantity > product.minimumQuantity) {
            quantity--
            true
        } else false
    }

    fun getAllSelectedModifiers(): List<ProductModifierSelected> {
        val selectedModifiers: MutableList<ProductModifierSelected> = ArrayList()
        for (category in categories) {
            selectedModifiers.addAll(category.getAllSelectedModifiers(true))
        }
        return selectedModifiers
    }

    fun copy(): ProductConfigurator {
        val configurator = ProductConfigurator(product.copy(), basketProduct?.copy())
        configurator.quantity = quantity
        configurator.specialInstructions = specialInstructions
        configurator.recipientName = recipientName
        val copiedCategories: MutableList<ProductModifierCategory> = ArrayList()
        for (category in categories) {
            copiedCategories.add(category.copy())
        }
        configurator.categories = copiedCategories

        // Duplicates this configurator's default modifier into the copy
        configurator.defaultModifier = defaultModifier?.let { ProductModifierDefault(it.modifierName, it.modifierToAffect, it.`val`) }

        return configurator
    }

    fun getRecipientName(): String? = recipientName

    fun setRecipientName(recipientName: String?) {
        this.recipientName = recipientName
    }
}
