package com.seltatix.apps.stock.views.fiserv

import android.content.Context
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.di.FiServModule
import app.di.GalberiaModule
import app.model.store.UserProfile
import app.result.Optional
import app.talvoza.UserResponse
import app.userproperties.CodeUserProperty
import app.userproperties.LabelUserProperty
import app.userproperties.NameUserProperty
import app.userproperties.StringUserProperty
import app.userproperties.TagUserProperty
import app.userproperties.UserPropertyCollection
import di.FiServRepository
import galberia.UserStorage
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.PaymentResponse
import rx.Observable
import stubserver.StubServer

/**
 * The saved-card job through the hosted card page (job 41): the page config comes from the app's
 * FiServRepository for a signed-in member; Robolectric's WebView runs no page, so the card form is posted
 * to the stand-in server as the page would, and the redirect it answers is handed to the activity's
 * PaymentPageWebViewClient. The activity is only created, not started: its Hilt graph needs the app's
 * Application class, which doesn't compile yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FiServAddCreditCardTest {
    private val server = StubServer(0).start()
    private lateinit var fiServ: FiServRepository
    private lateinit var galberiaToken: String
    private lateinit var config: PaymentResponse

    private class InMemoryUserStorage : UserStorage {
        var response: UserResponse? = null
        override fun observeUser(): Observable<Optional<UserProfile>> = Observable.empty()
        override fun getValidUser(): UserProfile? = response?.user
        override fun getGalberiaTokenString(): String? = response?.accessToken?.token
        override fun loginOrUpdateUser(userResponse: UserResponse): UserProfile = userResponse.user.also { response = userResponse }
        override fun logout() { response = null }
    }

    @Before
    fun signInAndFetchThePageConfig() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val module = GalberiaModule()
        val galberiaConfig = module.createGalberiaConfig(context, module.createUserAgentInfo(context))
        val portMoved = galberiaConfig.copy(baseUrl = galberiaConfig.baseUrl().newBuilder().port(server.port()).build())
        val storage = InMemoryUserStorage()
        module.buildGalberiaComponent(OkHttpClient(), portMoved, storage, module.createGalberiaErrorHandler(context)).userRepository
            .register(UserPropertyCollection(LabelUserProperty("fay@example.com"), TagUserProperty("Secret1!"),
                StringUserProperty("Secret1!"), NameUserProperty("Fay"), CodeUserProperty("Serv")))
        galberiaToken = storage.getGalberiaTokenString()!!
        fiServ = FiServModule().createFiServComponent(server.baseUrl().trimEnd('/'), OkHttpClient()).fiServRepository()
        config = runBlocking { fiServ.getHostedPaymentConfig(galberiaToken) }
    }

    @After
    fun stopServer() = server.stop()

    /** What the hosted page's submit button posts; returns the page's redirect (where the WebView would go). */
    private fun submitCardPage(cardNumber: String): String {
        val form = FormBody.Builder().add("accessToken", config.accessToken).add("redirectUrl", config.redirectUrl)
            .add("nameOnCard", "Fay Serv").add("cardNumber", cardNumber).add("expiry", "12/30").add("cvv", "123")
            .add("saveCard", "true").build()
        val request = Request.Builder().url(server.baseUrl() + "fiserv/page").post(form).build()
        OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute().use { return it.header("Location")!! }
    }

    private fun openPageActivity() = Robolectric.buildActivity(FiServAddCreditCardActivity::class.java).get()

    @Test
    fun theCardPagesRedirectReturnsTheVaultedCardsToken() {
        val activity = openPageActivity()
        val client = PaymentPageWebViewClient(config, activity)

        assertTrue(client.shouldOverrideUrlLoading(WebView(activity), submitCardPage("4111 1111 1111 1111")))

        assertTrue(activity.isFinishing)
        val result = FiServAddCreditCardActivity.extractResult(shadowOf(activity).resultIntent)!!
        assertTrue(result.success)
        val vaulted = runBlocking { fiServ.getCards(galberiaToken) }.single()
        assertEquals(vaulted.token, result.fiServNewCard!!.tokenId)
        assertEquals(config.accessToken, result.fiServNewCard!!.accessToken)
        assertEquals("VISA", result.fiServNewCard!!.cardType)
        assertTrue(result.fiServNewCard!!.save)
    }

    @Test
    fun aRejectedCardReturnsAFailureAndThePagesOwnLinksStayInTheWebView() {
        val activity = openPageActivity()
        val client = PaymentPageWebViewClient(config, activity)

        assertFalse(client.shouldOverrideUrlLoading(WebView(activity), server.baseUrl() + "fiserv/page"))
        assertFalse(activity.isFinishing)

        assertTrue(client.shouldOverrideUrlLoading(WebView(activity), submitCardPage("4111 1111 1111 1112")))
        val result = FiServAddCreditCardActivity.extractResult(shadowOf(activity).resultIntent)!!
        assertFalse(result.success)
        assertEquals("Token is empty.", result.error!!.message)
        assertEquals(emptyList<Any>(), runBlocking { fiServ.getCards(galberiaToken) })
    }
}
