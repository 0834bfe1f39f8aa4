/*
 * Checks how AddCreditCardViewModel handles its form: each update validates the entries and either
 * publishes a result to resultLiveData or posts one CreditCardError to errorLiveData.
 * userRepository builds a real Galberia user repository on a StubServer with in-memory storage,
 * and registers a member only when signedIn is true. The tests expect saveOptionLiveData to follow
 * that signed-in state. Values are read right after each call, with no looper pumping.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.creditcard

import android.content.Context
import androidx.test.core.app.ApplicationProvider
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
import galberia.UserStorage
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment.card.CardBrand
import payment.card.ErrorStrings
import rx.Observable
import stubserver.StubServer
import user.UserRepository

/**
 * The card form (job 41) through AddCreditCardViewModel over the app's user repository against
 * the stand-in server: what the form publishes for a good card, and which field error each bad entry posts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddCreditCardViewModelTest {
    /**
     * Starts on a free port; stopServer stops it after each test.
     */
    private val server = StubServer(0).start()

    @After
    fun stopServer() = server.stop()

    /**
     * Keeps only the last UserResponse. loginOrUpdateUser stores it and logout clears it, so the
     * profile and token getters return null until a registration succeeds.
     */
    private class InMemoryUserStorage : UserStorage {
        var response: UserResponse? = null
        override fun observeUser(): Observable<Optional<UserProfile>> = Observable.empty()
        override fun getValidUser(): UserProfile? = response?.user
        override fun getGalberiaTokenString(): String? = response?.accessToken?.token
        override fun loginOrUpdateUser(userResponse: UserResponse): UserProfile = userResponse.user.also { response = userResponse }
        override fun logout() { response = null }
    }

    /**
     * Each call builds a fresh repository against the same server. Only a signed-in build
     * registers, so a guest build has no stored user.
     */
    private fun userRepository(signedIn: Boolean): UserRepository {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val module = GalberiaModule()
        val config = module.createGalberiaConfig(context, module.createUserAgentInfo(context))
        val portMoved = config.copy(baseUrl = config.baseUrl().newBuilder().port(server.port()).build())
        val repository = module.buildGalberiaComponent(OkHttpClient(), portMoved, InMemoryUserStorage(), module.createGalberiaErrorHandler(context)).userRepository
        if (signedIn) repository.register(UserPropertyCollection(LabelUserProperty("cara@example.com"), TagUserProperty("Secret1!"),
            StringUserProperty("Secret1!"), NameUserProperty("Cara"), CodeUserProperty("Card")))
        return repository
    }

    @Test
    fun aSignedInMembersGoodCardIsPublishedReadyToSave() {
        val viewModel = AddCreditCardViewModel(userRepository(signedIn = true))
        assertEquals(true, viewModel.saveOptionLiveData.value)
        viewModel.setSaveLater(true)

        // The test expects the spaces to be stripped from the number, "08/30" to be read as month
        // 8 and year 2030, and the brand to be Visa.
        viewModel.updateCardDetails("4111 1111 1111 1111", "43215", "08/30", "123")

        val form = viewModel.resultLiveData.value!!
        assertEquals("4111111111111111", form.cardNumber)
        assertEquals(CardBrand.Visa, form.cardType)
        assertEquals(8, form.expiryMonth)
        assertEquals(2030, form.expiryYear)
        assertTrue(form.saveLater)
        // Without setSupport(true), the result carries no billing address.
        assertNull(form.billingAddress)
        assertNull(viewModel.errorLiveData.value)
    }

    @Test
    fun aGuestIsNotOfferedToSaveTheCard() {
        assertEquals(false, AddCreditCardViewModel(userRepository(signedIn = false)).saveOptionLiveData.value)
    }

    @Test
    fun eachBadFieldPostsItsOwnErrorAndNothingIsPublished() {
        val viewModel = AddCreditCardViewModel(userRepository(signedIn = false))
        // Reuses one view model, so each call overwrites errorLiveData and the helper returns only
        // the latest error.
        fun errorFor(number: String, zip: String, expiry: String, cvv: String): CreditCardError? {
            viewModel.updateCardDetails(number, zip, expiry, cvv)
            return viewModel.errorLiveData.value
        }

        // Each line breaks one field and keeps the others valid: a changed last digit, an expiry
        // already passed, month 13, a three-digit code on an American Express number, and a
        // four-digit zip.
        assertEquals(ErrorStrings.CARD_NUMBER_ERROR, (errorFor("4111 1111 1111 1112", "43215", "08/30", "123") as CreditCardError.InvalidCardNumber).stringResError)
        assertEquals(ErrorStrings.EXPIRY_ERROR, (errorFor("4111 1111 1111 1111", "43215", "01/20", "123") as CreditCardError.InvalidExpiry).stringResError)
        assertEquals(ErrorStrings.EXPIRY_ERROR, (errorFor("4111 1111 1111 1111", "43215", "13/30", "123") as CreditCardError.InvalidExpiry).stringResError)
        // American Express takes a four-digit code.
        assertEquals(ErrorStrings.CVV_ERROR, (errorFor("3782 822463 10005", "43215", "08/30", "123") as CreditCardError.InvalidCvv).stringResError)
        assertEquals(ErrorStrings.ZIP_ERROR, (errorFor("4111 1111 1111 1111", "4321", "08/30", "123") as CreditCardError.InvalidZip).stringResError)
        // After every failed update, resultLiveData is still null.
        assertNull(viewModel.resultLiveData.value)
    }

    @Test
    fun withAddressVerificationTheCityIsRequiredAndTheAddressPublished() {
        val viewModel = AddCreditCardViewModel(userRepository(signedIn = false))
        // Address verification makes updateFullCardDetails check the address too; an empty city
        // then posts InvalidCity.
        viewModel.setSupport(true)

        viewModel.updateFullCardDetails("5555 5555 5555 4444", "43215", "08/30", "123", "1 Main St", "OH", "")
        assertTrue(viewModel.errorLiveData.value is CreditCardError.InvalidCity)
        assertNull(viewModel.resultLiveData.value)

        viewModel.updateFullCardDetails("5555 5555 5555 4444", "43215", "08/30", "123", "1 Main St", "OH", "Columbus")
        // The billing address keeps the street, state and city in the order they were passed to
        // updateFullCardDetails.
        assertEquals(BillingAddress("1 Main St", "OH", "Columbus"), viewModel.resultLiveData.value!!.billingAddress)
        assertEquals(CardBrand.Mastercard, viewModel.resultLiveData.value!!.cardType)
    }
}
