package com.seltatix.apps.stock.views.order.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.findCategory
import app.common.findModifierInList
import app.core.BasketManager
import app.core.MenuCache
import app.util3.OneShotValue
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.drabelio.core.api.DeliveryMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import order.modifiers.ModifierChangeEvent
import order.modifiers.ModifierEditAction

/**
 * The product being configured on the product details screen and its nested modifier screens
 * (shared through the nav_product_details graph). A nested screen opens a transaction keyed by its
 * category or modifier id: a snapshot it can roll back to (cancel) or drop once validated (commit).
 */
class ProductDetailsViewModel : ViewModel() {
    private val stateData = MutableLiveData<ProductDetailsState>()
    val state: LiveData<ProductDetailsState> = stateData
    private val loadingData = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingData
    private val eventsData = MutableLiveData<OneShotValue<ProductState>>()
    val events: LiveData<OneShotValue<ProductState>> = eventsData

    /** True once a change was applied since the current nested screen opened; back then commits. */
    var suppressChanges: Boolean = false

    val deliveryMode2: DeliveryMode
        get() = BasketManager.getInstance().basket.deliveryMode.deliveryModeType

    private var configurator: ProductConfigurator = ProductConfigurator()
    private var productId: Long? = null

    /** Snapshots taken as nested screens open, oldest first. */
    private val transactions = LinkedHashMap<Long, ProductConfigurator>()

    /**
     * Loads the modifier categories of the product (copies, so the menu cache is never edited) and
     * applies the basket item's choices, or the defaults. Repeated calls for the same product keep
     * the edits made so far.
     */
    fun initProduct(product: Product, basketProduct: BasketProduct?) {
        if (productId == product.productId) return
        productId = product.productId
        loadingData.value = true
        viewModelScope.launch {
            try {
                val categories = withContext(Dispatchers.IO) {
                    MenuCache.getInstance().getModifierCategories(product).orEmpty().map { it.copy() }
                }
                configurator = ProductConfigurator(product, basketProduct, categories)
                basketProduct?.specialInstructions?.let { configurator.setSpecialInstructions(it) }
                publish()
            } catch (e: Exception) {
                productId = null
                eventsData.value = ProductState.Error(e).asResult()
            } finally {
                loadingData.value = false
            }
        }
    }

    fun applyChanges(vararg changes: ModifierChangeEvent) {
        for (change in changes) {
            when (change) {
                is ModifierChangeEvent.Change -> {
                    val category = configurator.categories
                        .findCategory { it.modifierCategoryId == change.category.modifierCategoryId } ?: continue
                    val modifier = category.modifiers.firstOrNull { it.modifierId == change.modifier.modifierId } ?: continue
                    val selected = category.selectedModifiers
                    when (val action = change.action) {
                        // Remove is sent for an unselected modifier: it selects it, replacing the
                        // selection of a single-pick category.
                        ModifierEditAction.Remove -> if (!category.isSelected(modifier)) {
                            if (category.maxSelects == 1) selected.clear()
                            selected.add(ProductModifierSelected(modifier, Math.max(category.minChoiceQuantity, 1)))
                        }
                        // Reset is sent for a selected modifier: it deselects it.
                        ModifierEditAction.Reset -> selected.removeAll { it.productModifier.modifierId == modifier.modifierId }
                        is ModifierEditAction.UpdateQuantity ->
                            category.getSelectedModifierWithId(modifier.modifierId)?.quantity = action.quantity
                    }
                }
            }
        }
        suppressChanges = true
        publish()
    }

    fun setSpecialInstructions(text: String) {
        configurator.setSpecialInstructions(text)
    }

    fun setRecipientName(name: String) {
        configurator.setRecipientName(name)
    }

    /** Quantity down (the summary's decrease button). */
    fun refreshIfUpdated() {
        if (configurator.decrementQuantity()) publish()
    }

    /** Quantity up (the summary's increase button). */
    fun refreshIfDirty() {
        if (configurator.incrementQuantity()) publish()
    }

    /** Adds the configured product to the basket as a new line. */
    fun confirmBasket() {
        submit { addConfigured() }
    }

    /** Replaces the edited basket line by the configured product. */
    fun addProductToBasket(basketProduct: BasketProduct) {
        submit {
            BasketManager.getInstance().removeProducts(listOf(basketProduct))
            addConfigured()
        }
    }

    /**
     * Opens a transaction for targetId (unless one is open) and runs block on the configuration.
     */
    fun runInTransaction(targetId: Long, block: (ProductConfigurator) -> Unit) {
        if (transactions.containsKey(targetId)) return
        transactions[targetId] = configurator.copy()
        block(configurator)
    }

    /**
     * Throws ModifierCategoryException for the first category under targetId still missing a
     * required selection; otherwise keeps the edits and closes the transaction.
     */
    fun validateAndCommit(targetId: Long) {
        val categories = configurator.categories
        val targetCategories = categories.findModifierInList { it.modifierId == targetId }?.modifierCategories
            ?: listOfNotNull(categories.findCategory { it.modifierCategoryId == targetId })
        targetCategories.firstOrNull { !it.areAllRequiredModifiersSelected() }?.let {
            throw ModifierCategoryException(it)
        }
        transactions.remove(targetId)
        suppressChanges = false
    }

    /** Restores the configuration from before targetId's transaction, dropping later ones too. */
    fun cancelTransaction(targetId: Long) {
        val snapshot = transactions[targetId] ?: return
        dropTransactionsFrom(targetId)
        configurator = snapshot
        suppressChanges = false
        publish()
    }

    /** Back on the details screen: undoes every open nested transaction. */
    fun rollbackToRoot() {
        val first = transactions.keys.firstOrNull() ?: return
        cancelTransaction(first)
    }

    private fun dropTransactionsFrom(targetId: Long) {
        val keys = transactions.keys.toList()
        keys.subList(keys.indexOf(targetId), keys.size).forEach { transactions.remove(it) }
    }

    private fun addConfigured(): Basket = BasketManager.getInstance().addProduct(
        configurator.product,
        configurator.quantity,
        configurator.getAllSelectedModifiers(),
        configurator.getSpecialInstructions().orEmpty()
    )

    private fun submit(addToBasket: () -> Basket) {
        val productModel = configurator.copy()
        loadingData.value = true
        viewModelScope.launch {
            val result = try {
                ProductState.Added(withContext(Dispatchers.IO) { addToBasket() }, productModel)
            } catch (e: Exception) {
                ProductState.Error(e)
            }
            loadingData.value = false
            eventsData.value = result.asResult()
        }
    }

    private fun publish() {
        val config = configurator
        stateData.value = ProductDetailsState(
            product = config.product,
            categories = config.categories,
            disclaimers = BasketManager.getInstance().basket?.store?.disclaimers.orEmpty(),
            specialInstructions = config.getSpecialInstructions().orEmpty(),
            recipientName = config.getRecipientName().orEmpty(),
            productCost = config.totalCost,
            productCalories = config.calories,
            quantity = config.quantity,
            allSelectedModifiers = config.getAllSelectedModifiers(),
        )
    }
}
