package app.order.submit

import app.di.DrabeLioModule
import app.di.FiServModule
import basket.UserInfo
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard
import com.seltatix.sdk.drabelio.olo.extensions.api.GiftCardOption
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * Places an order through DrabeLioOrderPlacer, built as app.di.DrabeLioModule builds it, against the
 * stub server; the basket is made beforehand on the server's /olo/ routes with plain HTTP. Then
 * lists a member's saved cards through PaymentApi (the FiServ component as app.di.FiServModule
 * builds it).
 */
// The plain Application stands in for the app's own Application class until that class compiles.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DrabeLioOrderPlacerTest {
    private lateinit var server: StubServer
    private lateinit var host: String
    private val http = OkHttpClient()

    @Before
    fun setUp() {
        server = StubServer(0).start()
        // As R.string.DrabeLioHost: the bare host, here on the server's free port.
        host = server.baseUrl().removeSuffix("/")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun send(method: String, path: String, body: RequestBody?): JsonObject {
        http.newCall(Request.Builder().url(host + path).method(method, body).build()).execute().use {
            val text = it.body!!.string()
            assertTrue("$method $path answered ${it.code}: $text", it.isSuccessful)
            return JsonParser.parseString(text).asJsonObject
        }
    }

    private fun postJson(path: String, json: String) =
        send("POST", path, json.toRequestBody("application/json".toMediaType()))

    @Test
    fun submitsOrderWithGiftCardAndListsSavedCards() = runBlocking {
        // A basket at store 101 with 2 onion rings (3.99) and a cookie (1.49).
        val created = postJson("/olo/baskets/create", """{"vendorid": 101}""")
        val basketId = created.get("id").asString
        val filled = postJson(
            "/olo/baskets/$basketId/products/batch",
            """{"products": [{"productid": 2002, "quantity": 2}, {"productid": 4001, "quantity": 1}]}"""
        )
        val basketJson = if (filled.has("basket")) filled.getAsJsonObject("basket") else filled
        val basket = Basket().apply {
            this.basketId = basketId
            total = basketJson.get("total").asDouble
            tip = 0.0
        }

        val placer = DrabeLioModule().let {
            it.getDrabeLioExtension(it.createDrabeLioComponent(host, "local-olo-key", OkHttpClient()))
        }
        val giftCard = StoreValueCard().apply {
            cardNumber = "6000100010003000"
            cardPin = "0000"
        }
        val order = placer.submitBasket(
            basket,
            UserInfo.GuestUserInfo("Ada", "Lovelace", "ada@example.com", "614-555-0100"),
            emptyMap(),
            GiftCardOption(giftCard)
        )

        // Subtotal 2 x 3.99 + 1.49; tax 7.25% of it, rounded to cents.
        assertEquals(9.47, order.subtotal, 0.001)
        assertEquals(0.69, order.taxes, 0.001)
        assertEquals(10.16, order.total, 0.001)
        assertEquals(basket.total, order.total, 0.001)
        assertTrue(order.orderRef, order.orderRef.startsWith("SE"))
        assertEquals(101L, order.vendorId)
        assertEquals(2, order.orderProducts.size)

        // Saved cards: a member adds a card on the hosted page, then lists and deletes it.
        val signUp = postJson(
            "/galberia/users",
            """{"user": {"email": "ada@example.com", "first_name": "Ada", "last_name": "Lovelace",
               "password": "secret1", "password_confirmation": "secret1"}}"""
        )
        val token = signUp.getAsJsonObject("access_token").get("token").asString
        val fiServ = FiServModule().let { it.provideFiServApi(it.createFiServComponent(host, OkHttpClient())) }
        assertEquals(emptyList<Any>(), fiServ.getCards(token))

        val page = fiServ.getHostedPaymentConfig(token)
        val added = send(
            "POST", "/fiserv/page",
            FormBody.Builder().add("accessToken", page.accessToken).add("cardNumber", "4111 1111 1111 1111")
                .add("expiry", "12/39").add("cvv", "123").add("nameOnCard", "Ada Lovelace").build()
        )
        assertEquals("1111", added.getAsJsonObject("credit").get("cardLast4").asString)

        val cards = fiServ.getCards(token)
        assertEquals(1, cards.size)
        assertEquals("1111", cards[0].lastDigits)
        assertEquals("VISA", cards[0].cardType)
        fiServ.deleteCard(token, cards[0])
        assertEquals(0, fiServ.getCards(token).size)
    }
}
