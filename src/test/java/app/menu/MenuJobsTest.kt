/*
 * Drives the menu, category, product-configuration and basket-edit flows through MenuPresenter,
 * ProductCategoryPresenter and ProductDetailsViewModel, with MenuCache, StoreCache and
 * BasketManager registered against a StubServer. Before each test, OrderingCore joins the server,
 * the repositories and basket service are registered, AuthManager starts for a guest, and a new
 * basket at the first store found near a fixed point goes into BasketManager. After each test,
 * that basket is cleared and the server stopped. Screen work leaves the main thread and posts
 * back, so tests wait through awaitMain, which idles Robolectric's main looper until a condition
 * holds. Helpers open the burger in a view model, find its modifier categories by name and pick
 * modifiers by name.
 */
package app.menu

import android.app.Application
import android.os.Looper
import api.olo.RestaurantApi
import app.core.AuthManager
import app.core.BasketManager
import app.core.MenuCache
import app.core.StoreCache
import app.core.TestUserStore
import app.olo2.DeliveryAddressStore
import app.olo2.MenuRepository
import app.olo2.OloBasketService
import app.olo2.StoreRepository
import app.products.ProductCategoryPresenter
import app.products.ProductListView
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.views.order.product.ModifierCategoryException
import com.seltatix.apps.stock.views.order.product.ProductDetailsViewModel
import com.seltatix.apps.stock.views.order.product.ProductState
import com.zipscene.mobile.sns.R
import order.modifiers.ModifierChangeEvent
import order.modifiers.ModifierEditAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.OrderingCore
import start.OwnProcessRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * Jobs 24 to 28 (menu, a category's products, configuring a product, nested modifiers, editing a
 * basket line) through the app's presenters and view model over MenuCache and BasketManager, joined
 * as the start joins them, against the stand-in server.
 */
@RunWith(OwnProcessRunner::class)
// A plain Application: the app's own class (DrabeLioApplication) doesn't compile yet.
@Config(application = Application::class)
class MenuJobsTest {
    private lateinit var server: StubServer

    /**
     * The registrations come before the search and basket creation below, and the tests read
     * MenuCache and BasketManager through the instances registered here.
     */
    @Before
    fun startServerAndOpenABasket() {
        server = StubServer(0).start()
        OrderingCore.join(server)
        StoreCache.register(StoreRepository())
        MenuCache.register(MenuRepository())
        BasketManager.register(OloBasketService())
        AuthManager.init(TestUserStore, DeliveryAddressStore(), "olo")
        TestUserStore.signedIn = false // a guest
        // Index 0 throws if the search finds no store; the first store found becomes the store of
        // every test's basket.
        val store = RestaurantApi.findRestaurantsNear(39.9620f, -82.9990f, 4f, 5)[0].toStore()
        BasketManager.getInstance().setBasket(OloBasketService().createBasket(store))
    }

    @After
    fun stopServer() {
        // The basket is cleared before the server stops, so no test starts with the previous
        // test's basket in BasketManager.
        BasketManager.getInstance().clear()
        server.stop()
    }

    /** Runs the main looper until the condition holds (work hops to io threads and back). */
    private fun awaitMain(condition: () -> Boolean) {
        // A 10-second deadline; a condition that never holds fails the test with "timed out"
        // rather than hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            // Idling runs whatever background work has posted to the main looper so far; the short
            // sleep gives that work time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * A getter, so it reads the store of whatever basket BasketManager holds at the moment of the
     * call.
     */
    private val store get() = BasketManager.getInstance().basket.store
    /**
     * first throws NoSuchElementException if the store's menu has no product by that name.
     */
    private fun burger(): Product = MenuCache.getInstance().getProducts(store).first { it.name == "Classic Burger" }

    /**
     * With a basketLine the product opens to edit that line (job 28); without one it opens a new
     * configuration. The view model is returned only once its state has loaded; an event arriving
     * first means a failure and is rethrown, with the error's throwable as cause when it is a
     * ProductState.Error.
     */
    private fun openBurger(basketLine: com.seltatix.DrabeLioCoreSDK.Models.BasketProduct? = null): ProductDetailsViewModel {
        val vm = ProductDetailsViewModel()
        vm.initProduct(burger(), basketLine)
        awaitMain { vm.state.value != null || vm.events.value != null }
        vm.events.value?.let { throw AssertionError(it.value.toString(), (it.value as? ProductState.Error)?.throwable) }
        return vm
    }

    /**
     * The !! relies on state having loaded, which openBurger waits for.
     */
    private fun ProductDetailsViewModel.category(name: String): ProductModifierCategory =
        state.value!!.categories.first { it.name == name }

    /**
     * The modifier is looked up by name inside the given category, so a wrong name throws
     * NoSuchElementException before any change is sent.
     */
    private fun ProductDetailsViewModel.pick(category: ProductModifierCategory, modifier: String, action: ModifierEditAction) =
        applyChanges(ModifierChangeEvent.Change(category, category.modifiers.first { it.name == modifier }, action))

    /**
     * Waits for any event; anything other than ProductState.Added fails with that event's text.
     */
    private fun ProductDetailsViewModel.awaitAdded(): ProductState.Added {
        awaitMain { events.value != null }
        return events.value!!.value as? ProductState.Added ?: throw AssertionError(events.value!!.value.toString())
    }

    @Test
    fun job24_menuShowsTheStoresCategoriesAndDisclaimers() {
        // Keys record which view callbacks ran; showError, hideLoading and showEmpty are not
        // recorded.
        val shown = mutableMapOf<String, Any?>()
        val presenter = MenuPresenter()
        presenter.attachView(object : MenuView {
            override fun showLoading() { shown["loading"] = true }
            override fun showError(message: String?) {}
            override fun showFeaturedProducts(featuredProducts: List<Product>) { shown["featured"] = featuredProducts }
            override fun showDisclaimers(disclaimers: List<Disclaimer>) { shown["disclaimers"] = disclaimers }
            override fun hideLoading() {}
            override fun showEmpty() {}
            override fun showException(e: Exception) { shown["error"] = e }
            override fun showCategories(productCategories: List<ProductCategory>) { shown["categories"] = productCategories }
        })
        presenter.init(true)
        // Waiting for an error as well ends the wait early on failure; the cast below then fails.
        awaitMain { shown.containsKey("categories") || shown.containsKey("error") }

        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Burgers", "Sides", "Drinks", "Desserts"), (shown["categories"] as List<ProductCategory>).map { it.name })
        assertEquals(listOf("Cookie"), (shown["featured"] as List<Product>).map { it.name }) // the menu's one featured product
        // showLoading is expected never to have been called in this flow.
        assertFalse(shown.containsKey("loading"))
    }

    @Test
    fun job25_aCategoryOpensWithTheMenusCategoriesAndClosesOnAStoreChange() {
        val shown = mutableListOf<ProductListView.Data>()
        var closed = false
        val presenter = ProductCategoryPresenter()
        presenter.attachView(object : ProductListView {
            override fun close() { closed = true }
            override fun showData(data: ProductListView.Data) { shown.add(data) }
        })
        // The Sides category is read from MenuCache in CachedData mode and handed to the presenter
        // as the current category.
        val sides = MenuCache.getInstance().loadProductCategories(store, modes.CacheMode.CachedData, false).first { it.name == "Sides" }
        presenter.init(sides, false)
        awaitMain { shown.isNotEmpty() }
        assertEquals("Sides", shown[0].currentCategory.name)
        // The data carries all four menu categories next to the current one.
        assertEquals(4, shown[0].productCategories.size)

        // No awaitMain here: the close is checked straight after this second init, so it has to
        // happen synchronously.
        presenter.init(sides, true)
        assertTrue(closed)
    }

    @Test
    fun job26_aConfiguredBurgerGoesIntoTheBasketWithItsPriceAndChoices() {
        val vm = openBurger()
        // Defaults: a single patty, nothing on top.
        assertEquals(listOf("Single"), vm.category("Size").selectedModifiers.map { it.productModifier.name })
        // The modifier list sends Remove for an unselected modifier: it selects it.
        vm.pick(vm.category("Toppings"), "Bacon", ModifierEditAction.Remove)
        vm.pick(vm.category("Size"), "Double", ModifierEditAction.Remove) // single pick: replaces Single
        vm.refreshIfDirty() // quantity 2
        val state = vm.state.value!!
        assertEquals(listOf("Double"), vm.category("Size").selectedModifiers.map { it.productModifier.name })
        assertEquals(12.49, state.productCost, 0.001) // 8.49 + 2.50 (double, beef) + 1.50
        assertEquals(2, state.quantity)

        vm.confirmBasket()
        val basket = vm.awaitAdded().basket
        assertEquals(listOf("Classic Burger"), basket.products.map { it.name })
        // The line holds quantity 2 at 12.49 each: 12.49 x 2 = 24.98.
        assertEquals(24.98, basket.subtotal, 0.001)
    }

    @Test
    fun job27_aNestedChoiceMissingARequiredPickIsRefusedAndCancelRestoresIt() {
        val vm = openBurger()
        val cheese = vm.category("Toppings").modifiers.first { it.name == "Cheese" }
        // An empty block opens a transaction on Cheese's nested choices, so cancelTransaction
        // below can roll them back.
        vm.runInTransaction(cheese.modifierId) {}
        // Reset on Cheddar leaves the required Cheese type category with no pick; the restore
        // below shows Cheddar was picked before.
        vm.pick(cheese.modifierCategories[0], "Cheddar", ModifierEditAction.Reset)
        try {
            vm.validateAndCommit(cheese.modifierId)
            fail("a required nested category without a pick was accepted")
        } catch (e: ModifierCategoryException) {
            assertEquals("Cheese type", e.modifierCategory.name)
        }
        // Cancelling returns the nested choices to how they stood when the transaction opened.
        vm.cancelTransaction(cheese.modifierId)
        // Read again from the state, not from the earlier reference, so the check sees what the
        // view model now holds.
        val restored = vm.category("Toppings").modifiers.first { it.name == "Cheese" }.modifierCategories[0]
        assertEquals(listOf("Cheddar"), restored.selectedModifiers.map { it.productModifier.name })
    }

    @Test
    fun job28_editingABasketLineReplacesItWithTheNewQuantity() {
        val first = openBurger()
        first.pick(first.category("Toppings"), "Bacon", ModifierEditAction.Remove)
        first.confirmBasket()
        val line = first.awaitAdded().basket.products[0]

        // Passing the basket line opens the burger with that line's choices already selected.
        val edit = openBurger(line)
        assertTrue(edit.category("Toppings").selectedModifiers.any { it.productModifier.name == "Bacon" })
        // As in job 26, this leaves the quantity at 2, as the assertion on the line's quantity
        // shows.
        edit.refreshIfDirty()
        // Given the existing line, the add replaces it rather than adding a second line, so the
        // basket keeps one product.
        edit.addProductToBasket(line)
        val basket = edit.awaitAdded().basket
        assertEquals(1, basket.products.size)
        assertEquals(2, basket.products[0].quantity)
        assertEquals(19.98, basket.subtotal, 0.001) // (8.49 + 1.50) x 2
    }

    @Test
    fun withoutAStoreInTheBasketTheMenuStaysLoading() {
        // With no basket there is no store, so the menu has nothing to load.
        BasketManager.getInstance().clear()
        val calls = mutableListOf<String>()
        val presenter = MenuPresenter()
        presenter.attachView(object : MenuView {
            override fun showLoading() { calls.add("loading") }
            override fun showError(message: String?) { calls.add("error") }
            override fun showFeaturedProducts(featuredProducts: List<Product>) { calls.add("featured") }
            override fun showDisclaimers(disclaimers: List<Disclaimer>) { calls.add("disclaimers") }
            override fun hideLoading() { calls.add("hide") }
            override fun showEmpty() { calls.add("empty") }
            override fun showException(e: Exception) { calls.add("exception") }
            override fun showCategories(productCategories: List<ProductCategory>) { calls.add("categories") }
        })
        presenter.init(true)
        // A single idle with no waiting: showLoading must be the only callback the presenter has
        // made by then.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loading"), calls)
    }

    @Test
    fun aRefusedAddReachesTheScreenAsAnError() {
        val vm = openBurger()
        // Only the local basket id changes, so the server's answer to the add is that the basket
        // is not found.
        BasketManager.getInstance().basket.basketId = "no-such-basket" // the server no longer knows it
        vm.confirmBasket()
        awaitMain { vm.events.value != null }
        val error = (vm.events.value!!.value as ProductState.Error).throwable
        assertTrue(error.toString(), error.message.orEmpty().contains("Basket no-such-basket was not found"))
        // The loading flag ends false after a refused add.
        assertEquals(false, vm.loading.value)
    }
}
