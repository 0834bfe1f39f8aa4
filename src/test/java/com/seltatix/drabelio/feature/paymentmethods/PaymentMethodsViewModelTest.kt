/*
 * Builds the saved payment methods of a member registered against a StubServer and deletes one
 * through PaymentMethodsViewModel. The setup order matters: AppContext first, then the ordering
 * API client, then the stored-user repository and the Galberia component over it, then
 * registration. That order gives getGalberiaTokenString a token for the FiServ hosted page
 * request. A card is saved by posting to the server's hosted page and a gift card is added; then
 * refresh and delete run asynchronously, and awaitIdle pumps the main looper until the LiveData
 * values settle. The test expects the FiServ card first and the gift card second.
 */
package com.seltatix.drabelio.feature.paymentmethods

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.olo.UserApi
import app.db.migrations.AppContext
import app.di.FiServModule
import app.di.GalberiaModule
import app.model.store.Order
import app.paymentmethods.AppPaymentMethodsRepository.AppPaymentMethod.AppFiServCreditCardPaymentMethod
import app.paymentmethods.AppPaymentMethodsRepository.AppPaymentMethod.AppGiftCardPaymentMethod
import app.paymentmethods.PaymentMethodsModule
import app.profile.OloTokenProvider
import app.userproperties.CodeUserProperty
import app.userproperties.LabelUserProperty
import app.userproperties.NameUserProperty
import app.userproperties.StringUserProperty
import app.userproperties.TagUserProperty
import app.userproperties.UserPropertyCollection
import com.zipscene.mobile.sns.R
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.CreditCardRepository
import stubserver.StubServer

/**
 * The saved payment methods of a signed-in member (jobs 41 and 42, as the manage-payment-methods
 * screen shows them) through PaymentMethodsViewModel over the app's AppPaymentMethodsRepository, with the
 * app's Room user storage, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentMethodsViewModelTest {
    /**
     * Starts on a free port; stopServer stops it after the test.
     */
    private val server = StubServer(0).start()

    @After
    fun stopServer() = server.stop()

    /**
     * Polls done for up to 10 seconds, idling the main looper so that posted LiveData values land,
     * with 20 ms sleeps between rounds. A timeout ends the wait silently and leaves the failure to
     * the assertions.
     */
    private fun awaitIdle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun listsTheVaultedCardThenTheGiftCardAndDeletesTheGiftCard() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppContext.initialize(context)
        val olo = api.client.ApiClient.getInstance()
        olo.init(context, server.baseUrl(), context.getString(R.string.OloKey), false)
        olo.configure(OkHttpClient())
        api.olo.ApiClient.setRequestHandler(olo)
        // As AppServiceModule's GalberiaTokenProvider (with no basket): the loyalty token buys the ordering token.
        val storage = app.profile.UserRepository(context, object : OloTokenProvider {
            override fun exchangeToken(accessToken: String) = UserApi.getOrCreateUser("galberia", accessToken, "")
        })
        val module = GalberiaModule()
        val config = module.createGalberiaConfig(context, module.createUserAgentInfo(context))
        val galberia = module.buildGalberiaComponent(OkHttpClient(), config.copy(baseUrl = config.baseUrl().newBuilder().port(server.port()).build()),
            storage, module.createGalberiaErrorHandler(context))
        galberia.userRepository.register(UserPropertyCollection(LabelUserProperty("max@example.com"), TagUserProperty("Secret1!"),
            StringUserProperty("Secret1!"), NameUserProperty("Max"), CodeUserProperty("Pay")))
        val fiServ = FiServModule().createFiServComponent(server.baseUrl().trimEnd('/'), OkHttpClient()).fiServRepository()

        // A card saved through the hosted card page (as FiServAddCreditCardTest), and a gift card added.
        val page = runBlocking { fiServ.getHostedPaymentConfig(storage.getGalberiaTokenString()!!) }
        // Redirects are not followed and the response is simply closed, because only the saved
        // card matters. The listing later expects its last digits, 4444, which end the posted
        // number.
        OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(server.baseUrl() + "fiserv/page")
            .post(FormBody.Builder().add("accessToken", page.accessToken).add("cardNumber", "5555555555554444")
                .add("expiry", "12/30").add("cvv", "123").build()).build()).execute().close()
        // The listing expects this card's suffix, 2000, and a balance of 5.0.
        runBlocking { galberia.giftCardRepository().addGiftCard(1, "6000100010002000", "5678", "Gift") }

        val payments = PaymentMethodsModule()
        // The ordering API's saved cards are loaded but left out of the list; none are saved here.
        val noOloCards = object : CreditCardRepository {
            // Lists no ordering-API cards, so only the FiServ card and the gift card can appear.
            override fun list() = emptyList<Order>()
            override fun remove(creditCardToRemove: Order) = Unit
        }
        val repository = payments.provideAppPaymentMethodsRepository(galberia.userRepository, fiServ,
            payments.provideGalberiaGiftCardRepository(galberia), noOloCards)
        val viewModel = PaymentMethodsViewModel(payments.providePaymentMethodsLoader(repository))

        // paymentMethods stays null until refresh delivers its first list, which is the condition
        // awaitIdle waits for.
        viewModel.refresh()
        awaitIdle { viewModel.paymentMethods.value != null }
        val listed = viewModel.paymentMethods.value!!
        assertEquals("4444", (listed[0] as AppFiServCreditCardPaymentMethod).fiServCard.lastDigits)
        val giftCard = listed[1] as AppGiftCardPaymentMethod
        assertEquals("2000", giftCard.suffix)
        assertEquals(5.0, giftCard.balance!!, 0.001)
        assertEquals(2, listed.size)

        viewModel.deletePaymentMethod(giftCard)
        // Waits for both the shorter list and loading back at false, so the checks below see the
        // state after deletion.
        awaitIdle { viewModel.paymentMethods.value!!.size == 1 && viewModel.loading.value == false }
        assertEquals(listOf(listed[0]), viewModel.paymentMethods.value)
        // The gift card is also gone on the server, not only from the list.
        assertEquals(emptyList<Any>(), runBlocking { galberia.giftCardRepository().fetchGiftCards(null) })
    }
}
