package app.core

import android.app.Application
import api.olo.RestaurantApi
import app.olo2.MenuRepository
import app.olo2.OloBasketService
import app.olo2.StoreRepository
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.zipscene.mobile.sns.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.OrderingCore
import start.OwnProcessRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The basket job through BasketManager over the OloBasketService, joined as the app's start joins
 * them (DrabeLioApplication.initDrabeLioSdk), against the stand-in server started in-process.
 */
@RunWith(OwnProcessRunner::class)
// A plain Application: the app's own class (DrabeLioApplication) doesn't compile yet.
@Config(application = Application::class)
class BasketManagerTest {
    private lateinit var server: StubServer

    @Before
    fun startServerAndJoinTheOrderingCore() {
        server = StubServer(0).start()
        OrderingCore.join(server)
        // The start's registrations.
        StoreCache.register(StoreRepository())
        MenuCache.register(MenuRepository())
        BasketManager.register(OloBasketService())
    }

    @After
    fun stopServer() {
        BasketManager.getInstance().clear()
        server.stop()
    }

    @Test
    fun buildsABasketWithModifiersAppliesACouponAndATipThenValidates() {
        val published = mutableListOf<Basket?>()
        val subscription = BasketManager.getInstance().basketObservable().subscribe { published.add(it) }

        // A guest basket at the nearest store, as StartOrderViewModel builds one and hands it over.
        val store = RestaurantApi.findRestaurantsNear(39.9620f, -82.9990f, 4f, 5)[0].toStore()
        BasketManager.getInstance().setBasket(OloBasketService().createBasket(store))
        assertEquals(101L, BasketManager.getInstance().basket.store.storeOrderId)

        // The burger from the store's menu, as a double with a plant-based second patty and bacon.
        val burger = MenuCache.getInstance().getProducts(store).first { it.name == "Classic Burger" }
        val categories = MenuCache.getInstance().getModifierCategories(burger)
        val size = categories.first { it.name == "Size" }
        val double = size.modifiers.first { it.name == "Double" }
        val secondPatty = double.modifierCategories.first { it.name == "Second patty" }
        secondPatty.selectedModifiers.add(ProductModifierSelected(secondPatty.modifiers.first { it.name == "Plant-based" }, 1))
        val bacon = categories.first { it.name == "Toppings" }.modifiers.first { it.name == "Bacon" }

        var basket = BasketManager.getInstance().addProduct(
            burger, 2, listOf(ProductModifierSelected(double, 1), ProductModifierSelected(bacon, 1)), "no onions")
        assertEquals(listOf("Classic Burger"), basket.products.map { it.name })
        assertEquals(26.98, basket.subtotal, 0.001) // (8.49 + 2.50 + 1.00 + 1.50) x 2

        // One burger fewer: the line is sent again with its choices, by option id.
        basket = BasketManager.getInstance().updateQuantity(basket.products[0], 1)
        assertEquals(13.49, basket.subtotal, 0.001)

        basket = BasketManager.getInstance().applyCoupon("WELCOME5")
        assertEquals(5.0, basket.discount, 0.001)

        basket = BasketManager.getInstance().setTipPercentage(20.0)
        assertEquals(2.70, basket.tip, 0.001) // 20 % of 13.49

        basket = BasketManager.getInstance().validateBasket()
        assertNotNull(basket.lastValidationResult)
        assertEquals(13.49, basket.subtotal, 0.001)
        assertEquals(2.70, basket.tip, 0.001)
        // 7.25 % tax on the discounted 8.49; the server's total leaves the tip out (it is added
        // when the order is paid).
        assertEquals(0.62, basket.salesTax, 0.001)
        assertEquals(9.11, basket.total, 0.001)
        assertTrue(published.last() === BasketManager.getInstance().basket)

        BasketManager.getInstance().clear()
        assertNull(BasketManager.getInstance().basket)
        assertNull(published.last())
        subscription.unsubscribe()
    }
}
