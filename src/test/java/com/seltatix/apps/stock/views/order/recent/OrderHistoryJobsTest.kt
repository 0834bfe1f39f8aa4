package com.seltatix.apps.stock.views.order.recent

import android.app.Application
import android.os.Looper
import api.olo.UserApi
import app.core.AuthManager
import app.core.BasketManager
import app.core.MenuCache
import app.core.OrderCache
import app.core.StoreCache
import app.core.TestUserStore
import app.olo2.DeliveryAddressStore
import app.olo2.MenuRepository
import app.olo2.OloBasketService
import app.olo2.OloOrderService
import app.olo2.StoreRepository
import com.google.gson.JsonObject
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.google.gson.JsonParser
import com.zipscene.mobile.sns.R
import modes.CacheMode
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import orders.recent.isCanceled
import orders.recent.isFinished
import orders.recent.storeName
import stubserver.StubServer

/**
 * Jobs 50 to 55 for a signed-in member who has placed an order: recent orders (fetched as the app's
 * background refresh fetches them, DataRefresher.fetchRecentOrders, and shown through
 * RecentOrdersViewModel), order again, modify, cancel, favourites, through OrderCache over
 * OloOrderService and OloBasketService, against the stand-in server.
 */
@RunWith(OwnProcessRunner::class)
@Config(application = Application::class)
class OrderHistoryJobsTest {
    private lateinit var server: StubServer
    private val http = OkHttpClient()

    @Before
    fun startServerAndTheOrderingCore() {
        server = StubServer(0).start()
        OrderingCore.join(server)
        StoreCache.register(StoreRepository())
        MenuCache.register(MenuRepository())
        BasketManager.register(OloBasketService())
        OrderCache.register(OloOrderService())
        AuthManager.init(TestUserStore, DeliveryAddressStore(), "olo")
    }

    @After
    fun stopServer() {
        TestUserStore.signedIn = false
        BasketManager.getInstance().clear()
        server.stop()
    }

    private fun post(path: String, json: String): JsonObject {
        val request = Request.Builder().url(server.baseUrl().removeSuffix("/") + path)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use {
            val text = it.body!!.string()
            if (!it.isSuccessful) fail("$path answered ${it.code}: $text")
            return JsonParser.parseString(text).asJsonObject
        }
    }

    /** A member (loyalty sign-up), signed in to ordering through the app's UserApi, places an order for 2 onion rings; returns its ref. */
    private fun memberPlacesAnOrder(): String {
        val member = post("/galberia/users", """{"user": {"email": "ada@example.com", "first_name": "Ada",
            "last_name": "Lovelace", "password": "secret1", "password_confirmation": "secret1"}}""")
        val authToken = UserApi.getOrCreateUser("galberia", member.getAsJsonObject("access_token").get("token").asString, null)
        val basketId = post("/olo/baskets/create", """{"vendorid": 101, "authtoken": "$authToken"}""").get("id").asString
        post("/olo/baskets/$basketId/products/batch", """{"products": [{"productid": 2002, "quantity": 2}]}""")
        val placed = post("/drabelio/baskets/$basketId/submit", """{"usertype": "user", "authtoken": "$authToken",
            "billingmethod": "creditcard", "cardnumber": "4111111111111111", "expirymonth": 12, "expiryyear": 2039, "cvv": "123"}""")
        AuthManager.getInstance().setToken(authToken)
        TestUserStore.signedIn = true
        return placed.get("orderref").asString
    }

    @Test
    fun job50_aMembersPlacedOrderShowsInRecentOrdersWithItsStore() {
        val ref = memberPlacesAnOrder()
        val viewModel = RecentOrdersViewModel()
        OrderCache.getInstance().getRecentOrders(CacheMode.OriginalData)
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.ordersLiveData.value.isNullOrEmpty()) {
            if (System.currentTimeMillis() > end) fail("no recent orders shown")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val shown = viewModel.ordersLiveData.value!!
        assertEquals(1, shown.size)
        val order = shown[0].recentOrder
        assertEquals(ref, order.orderRef)
        assertEquals("Stub Eats Downtown", order.storeName())
        assertEquals(listOf("Onion Rings" to 2), order.orderProducts.map { it.name to it.quantity })
        assertFalse(order.isFinished())
    }

    private fun placedOrder() = memberPlacesAnOrder().let { ref ->
        OrderCache.getInstance().getRecentOrders(CacheMode.OriginalData).first { it.orderRef == ref }
    }

    private fun Basket.lines() = products.map { it.name to it.quantity }

    @Test
    fun job52_orderAgainBuildsANewBasketFromTheOrder() {
        val order = placedOrder()
        val basket = OloBasketService().basketFromRecent(order)
        assertEquals(101L, basket.store.storeOrderId)
        assertEquals(listOf("Onion Rings" to 2), basket.lines())
    }

    @Test
    fun job53_modifyingAnOpenOrderOpensItAsTheBasket() {
        val order = placedOrder()
        OrderCache.getInstance().createBasket(order)
        assertEquals(listOf("Onion Rings" to 2), BasketManager.getInstance().basket.lines())
    }

    @Test
    fun job54_cancellingAnOpenOrderMarksItCanceled() {
        val order = placedOrder()
        val canceled = OrderCache.getInstance().getRecentOrder(order)
        assertTrue(canceled.isCanceled())
        assertEquals(order.orderRef, canceled.orderRef)
    }

    @Test
    fun job55_aSavedFavouriteStartsABasketAndCanBeDeleted() {
        val order = placedOrder()
        OrderCache.getInstance().createFavorite(order, "The usual")
        val favourite = OrderCache.getInstance().getFavoriteOrders(CacheMode.OriginalData).single()
        assertEquals("The usual", favourite.name)
        assertEquals(listOf("Onion Rings" to 2), OloBasketService().basketFromFavorite(favourite).lines())

        OrderCache.getInstance().deleteFavorite(favourite)
        assertEquals(emptyList<Any>(), OrderCache.getInstance().getFavoriteOrders(CacheMode.OriginalData))
    }
}
