package com.seltatix.apps.stock.views.order.recent

import android.app.Application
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
import modes.CacheMode
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.OrderingCore
import start.OwnProcessRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * Job 55's favourite for a signed-in member who has placed an order, through OrderCache over
 * OloOrderService and OloBasketService, against the stand-in server: saved, turned into a basket and
 * deleted. The other after-order jobs run on their screens (orders.AfterOrderJobsTest).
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

    private fun placedOrder() = memberPlacesAnOrder().let { ref ->
        OrderCache.getInstance().getRecentOrders(CacheMode.OriginalData).first { it.orderRef == ref }
    }

    private fun Basket.lines() = products.map { it.name to it.quantity }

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
