package api.olo

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.order.model.ChoiceSelection
import app.order.model.DrawableResources
import com.seltatix.olosdk.Exception.OloInvalidProductBatchException
import com.zipscene.mobile.sns.R
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The ordering API through the app's own client classes (RestaurantApi, BasketApi over
 * api.olo.ApiClient and the OkHttp request handler api.client.ApiClient) against the stand-in
 * server, started in-process on a free port.
 */
@RunWith(RobolectricTestRunner::class)
// A plain Application for now: the app's own class (DrabeLioApplication) doesn't compile yet.
@Config(application = Application::class)
class OrderingApiTest {
    private lateinit var server: StubServer

    @Before
    fun startServerAndPointTheClientAtIt() {
        server = StubServer(0).start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // As the app's start does with R.string.DrabeLioHost, but at the server's port.
        val client = api.client.ApiClient.getInstance()
        client.init(context, server.baseUrl(), context.getString(R.string.OloKey), false)
        client.configure(OkHttpClient())
        ApiClient.setRequestHandler(client)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun findsTheNearestStoreThenBuildsABasketWithModifiersAndChecksItsTotals() {
        // Downtown (101) is nearest to this point, Riverside (102) about 2.7 miles off; the airport
        // store (103) is beyond the 4-mile radius.
        val stores = RestaurantApi.findRestaurantsNear(39.9620f, -82.9990f, 4f, 5)
        assertEquals(listOf(101L, 102L), stores.map { it.id })
        val store = stores[0].toStore()
        assertEquals("DT-101", store.storeNumber)
        assertTrue(store.isAvailable && store.isSupportsDelivery)

        var basket = BasketApi.createBasket(store.storeOrderId, null)
        assertEquals(101L, basket.vendorId)
        assertEquals(0.0, basket.total, 0.001)

        // A double burger without its mandatory second patty is refused, product by product.
        try {
            BasketApi.addProducts(basket.basketId, arrayOf(burger(quantity = 1, 10010102)))
            fail("a missing mandatory modifier must be refused")
        } catch (e: OloInvalidProductBatchException) {
            assertEquals(1, e.errors.size)
            assertTrue(e.message!!, e.message!!.contains("Second patty"))
        }

        // Two double plant-based burgers with bacon (8.49 + 2.50 + 1.00 + 1.50 = 13.49 each)
        // and large fries (3.29 + 1.00).
        basket = BasketApi.addProducts(basket.basketId, arrayOf(
            burger(quantity = 2, 10010102, 10010202, 10010303),
            DrawableResources(2001, 1, null, null, null, arrayOf(ChoiceSelection(20010102, 1, null)))))
        assertEquals(listOf("Classic Burger", "Fries"), basket.products.map { it.name })
        assertEquals(26.98, basket.products[0].totalCost, 0.001)
        assertEquals(31.27, basket.subtotal, 0.001)
        assertEquals(2.27, basket.salesTax, 0.001) // 7.25 %
        assertEquals(33.54, basket.total, 0.001)

        // One burger fewer: the update names the line by its basket product id.
        val line = basket.products[0]
        basket = BasketApi.updateProducts(basket.basketId, arrayOf(
            DrawableResources(line.basketProductId, 1, null, line.specialInstructions, line.recipient,
                arrayOf(ChoiceSelection(10010102, 1, null), ChoiceSelection(10010202, 1, null), ChoiceSelection(10010303, 1, null)))))
        assertEquals(17.78, basket.subtotal, 0.001)

        val totals = BasketApi.validateBasket(basket.basketId)
        assertEquals(17.78, totals.subtotal, 0.001)
        assertEquals(19.07, totals.total, 0.001)

        // The domain basket the app works with.
        val domain = BasketApi.getBasket(basket.basketId).toBasket(store, null)
        assertEquals(store, domain.store)
        assertEquals(19.07, domain.total, 0.001)
        assertEquals(2, domain.products.size)
        assertTrue(domain.isAsapOrder)
    }

    private fun burger(quantity: Int, vararg options: Long) = DrawableResources(
        1001, quantity, null, "no onions", "Sam", options.map { ChoiceSelection(it, 1, null) }.toTypedArray())
}
