/*
 * Tests AddGiftCardPresenter over the editor that PaymentMethodsModule builds from
 * AppPaymentMethodsRepository, for a member registered against a StubServer in @Before. The setup
 * clears view.calls after start, so each test sees only the calls that its own submit causes.
 * Accepted and server-refused submits are awaited with awaitCalls, which pumps the main looper.
 * Blank fields are asserted at once, with no waiting. After each case, cardsOnTheAccount asks the
 * server for the member's gift cards, which shows that only a valid submit added one.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.giftcards

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.GalberiaModule
import app.model.store.UserProfile
import app.paymentmethods.PaymentMethodsModule
import app.result.Optional
import app.talvoza.UserResponse
import app.userproperties.CodeUserProperty
import app.userproperties.LabelUserProperty
import app.userproperties.NameUserProperty
import app.userproperties.StringUserProperty
import app.userproperties.TagUserProperty
import app.userproperties.UserPropertyCollection
import app.di.FiServModule
import galberia.GalberiaComponent
import galberia.UserStorage
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import paymentmethod.PaymentMethod
import repository.CreditCardRepository
import rx.Observable
import stubserver.StubServer

/**
 * The gift card job (job 42): AddGiftCardPresenter, as AddGiftCardActivity sets it up, over the
 * app's PaymentMethodEditor (AppPaymentMethodsRepository from PaymentMethodsModule) against the stand-in
 * server. AddGiftCardActivity waits on the Hilt graph of the app's Application class, so the presenter is
 * driven with a view that records what the screen would show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddGiftCardPresenterTest {
    /**
     * Starts on a free port; stopServer stops it after each test.
     */
    private val server = StubServer(0).start()
    private lateinit var galberia: GalberiaComponent
    private lateinit var presenter: AddGiftCardPresenter
    /**
     * JUnit builds a new test instance for each test, so each test gets its own view and its calls
     * never carry over.
     */
    private val view = RecordingView()

    private class InMemoryUserStorage : UserStorage {
        var response: UserResponse? = null
        override fun observeUser(): Observable<Optional<UserProfile>> = Observable.empty()
        override fun getValidUser(): UserProfile? = response?.user
        override fun getGalberiaTokenString(): String? = response?.accessToken?.token
        override fun loginOrUpdateUser(userResponse: UserResponse): UserProfile = userResponse.user.also { response = userResponse }
        override fun logout() { response = null }
    }

    /** Records the calls AddGiftCardActivity turns into its field error, loading dialog, error dialog and result. */
    private class RecordingView : AddGiftCardView {
        val calls = mutableListOf<String>()
        /**
         * Holds the method passed to closeWithResult, so the success test can inspect it.
         */
        var added: PaymentMethod? = null
        override fun setupHeader() { calls += "header" }
        override fun showCardNumberError() { calls += "fieldError" }
        override fun showProgress() { calls += "progress" }
        override fun hideProgress() { calls += "hideProgress" }
        override fun showErrorDialog(throwable: Throwable) { calls += "errorDialog:${throwable.message}" }
        override fun closeWithResult(card: PaymentMethod) { calls += "closed"; added = card }
    }

    @Before
    fun signInAndOpenTheForm() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val module = GalberiaModule()
        val config = module.createGalberiaConfig(context, module.createUserAgentInfo(context))
        val portMoved = config.copy(baseUrl = config.baseUrl().newBuilder().port(server.port()).build())
        galberia = module.buildGalberiaComponent(OkHttpClient(), portMoved, InMemoryUserStorage(), module.createGalberiaErrorHandler(context))
        galberia.userRepository.register(UserPropertyCollection(LabelUserProperty("gina@example.com"), TagUserProperty("Secret1!"),
            StringUserProperty("Secret1!"), NameUserProperty("Gina"), CodeUserProperty("Card")))
        val payments = PaymentMethodsModule()
        // The credit-card and FiServ sides of the repository are not reached by adding a gift card.
        val unusedCards = object : CreditCardRepository {
            // Throwing makes any unexpected use of the ordering-card side fail the test.
            override fun list() = throw UnsupportedOperationException()
            override fun remove(creditCardToRemove: app.model.store.Order) = throw UnsupportedOperationException()
        }
        val repository = payments.provideAppPaymentMethodsRepository(galberia.userRepository,
            FiServModule().createFiServComponent(server.baseUrl().trimEnd('/'), OkHttpClient()).fiServRepository(),
            payments.provideGalberiaGiftCardRepository(galberia), unusedCards)
        presenter = AddGiftCardPresenter(payments.providePaymentMethodsEditor(repository))
        presenter.attachView(view)
        presenter.start()
        // Drops whatever attachView and start recorded, so each test's list begins with its own
        // submit.
        view.calls.clear()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 20 ms each round, until
     * count calls are recorded. A timeout leaves the failure to the assertions.
     */
    private fun awaitCalls(count: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (view.calls.size < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Blocks the test thread until the server returns the member's gift cards.
     */
    private fun cardsOnTheAccount() = runBlocking { galberia.giftCardRepository().fetchGiftCards(null) }

    @Test
    fun addsTheGiftCardToTheMembersAccountAndClosesWithItsBalance() {
        presenter.submitGiftCard(GiftCardRequest("6000100010001000", "1234", save = true, isDefault = false))
        awaitCalls(2)
        assertEquals(listOf("progress", "closed"), view.calls)
        // The card handed back is a GiftCardDetails carrying the number and the balance, 25.0,
        // from the server's answer.
        val added = view.added as GiftCardDetails
        assertEquals("6000100010001000", added.number)
        assertEquals(25.0, added.balance!!, 0.001)
        assertEquals(listOf("6000100010001000"), cardsOnTheAccount().map { it.number })
    }

    @Test
    fun aBlankNumberOrPinShowsTheFieldErrorAndSendsNothing() {
        presenter.submitGiftCard(GiftCardRequest("", "1234", save = true, isDefault = false))
        // A PIN of only spaces counts as blank, like the empty number, and neither submit shows
        // progress.
        presenter.submitGiftCard(GiftCardRequest("6000100010001000", "  ", save = true, isDefault = false))
        assertEquals(listOf("fieldError", "fieldError"), view.calls)
        assertEquals(emptyList<Any>(), cardsOnTheAccount())
    }

    @Test
    fun aWrongPinHidesTheProgressAndShowsTheServersErrorInTheDialog() {
        presenter.submitGiftCard(GiftCardRequest("6000100010001000", "9999", save = true, isDefault = false))
        awaitCalls(3)
        // Progress is hidden before the dialog, and the dialog shows the error message that the
        // view receives.
        assertEquals(listOf("progress", "hideProgress", "errorDialog:Invalid gift card number or ePIN"), view.calls)
        assertEquals(emptyList<Any>(), cardsOnTheAccount())
    }
}
