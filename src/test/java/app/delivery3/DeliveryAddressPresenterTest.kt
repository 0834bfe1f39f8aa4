/*
 * Tests DeliveryAddressPresenter through a small subclass that supplies its session, address
 * source and address key. RecordingView logs each view callback by name. The in-process server and
 * AuthManager are set up before each test. The shared Session object's signedIn flag decides
 * whether the presenter reaches its source at all. Loaded addresses reach the view only after
 * main-looper work runs, so tests that load poll with waitFor. The last test calls
 * findNearestStore directly on stores found through RestaurantApi.
 */
package app.delivery3

import android.app.Application
import android.os.Looper
import api.olo.RestaurantApi
import app.core.AuthManager
import app.delivery2.DeliveryAddress as SavedAddress
import app.format.AddressFormatter
import app.model.store.ComponentContainer
import app.model.store.DeliveryAddress
import app.model.store.Location2
import app.model.store.UserProfile
import app.olo2.DeliveryAddressStore
import app.result.Optional
import app.result.StoreSource
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode
import com.zipscene.mobile.sns.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.OrderingCore
import start.OwnProcessRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.DeliveryAddressSource
import rx.Observable
import stubserver.StubServer
import user.UserRepository

/**
 * The saved delivery addresses of the delivery-address step (job 21): DeliveryAddressPresenter with
 * the keys and sources the app's presenter (app.delivery.DeliveryAddressPresenter, not compiling
 * yet) gives it: AddressFormatter.format, and the ordering API's saved addresses
 * (DeliveryAddressStore over UserApi) against the stand-in server.
 */
@RunWith(OwnProcessRunner::class)
// A plain Application: the app's own class (DrabeLioApplication) doesn't compile yet.
@Config(application = Application::class)
class DeliveryAddressPresenterTest {
    private lateinit var server: StubServer
    /**
     * A new view for each test, since JUnit 4 builds a fresh test instance for every test method.
     */
    private val view = RecordingView()

    @Before
    fun startServer() {
        server = StubServer(0).start()
        OrderingCore.join(server)
        // As the start joins them.
        AuthManager.init(Session, DeliveryAddressStore(), "")
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun aGuestIsShownTheEmptyStateWithoutAskingTheServer() {
        // Session is one object shared by all tests, so each test that loads sets signedIn itself.
        Session.signedIn = false
        val presenter = Presenter(DeliveryAddressStore())
        presenter.attachView(view)
        presenter.loadAddresses()
        // The empty state alone is recorded, with no loading or hideLoading around it.
        assertEquals(listOf("empty"), view.calls)
    }

    @Test
    fun addressesThatCannotBeLoadedShowTheErrorRow() {
        // Signed in, but with a token the ordering API doesn't know: it answers 401.
        Session.signedIn = true
        AuthManager.getInstance().setToken("unknown-token")
        val presenter = Presenter(DeliveryAddressStore())
        presenter.attachView(view)
        presenter.loadAddresses()
        // Returns the call list once hideLoading is recorded, so the check below sees the finished
        // load.
        waitFor { view.calls.takeIf { "hideLoading" in it } }
        // The failure goes to showError rather than showLoadFailure, and no address list is shown.
        assertTrue(view.calls.toString(), view.calls.contains("error") && "addresses" !in view.calls)
    }

    @Test
    fun savedAddressesWithTheSameTextAreListedOnceAndASelectionComesFirst() {
        Session.signedIn = true
        val home = address(1, "Apt 2", "100 Main St")
        // Differs from home only by a trailing space in the street; AddressFormatter.format gives
        // both the same key, so only home is shown.
        val sameAsHome = address(2, "Apt 2", "100 Main St ")
        val work = address(3, "", "250 River Rd")
        val presenter = Presenter(Saved(listOf(home, sameAsHome, work)))
        presenter.attachView(view)
        presenter.loadAddresses()

        // shown stays null until showAddresses runs, so waitFor keeps polling until then.
        waitFor { view.shown }
        assertEquals(listOf(home, work), view.shown)
        val retyped = address(4, "Apt 2", "100 Main St")
        // A selection with the same text as a saved address replaces that address at the front of
        // the list instead of being added beside it.
        assertEquals(listOf(retyped, work), presenter.withSelectedAddress(retyped).savedDeliveryAddresses)
    }

    @Test
    fun theDeliveringStoreIsTheNearestOfTheStoresFound() {
        // A 20-mile radius and up to 10 results, wide enough to include Riverside.
        val stores = RestaurantApi.findRestaurantsNear(39.9620f, -82.9990f, 20f, 10).map { it.toStore() }
        val presenter = Presenter(Saved(emptyList()))
        // An address by the river: Riverside (102), not Downtown (101), which the search lists first.
        assertEquals("102", presenter.nearest(Point(39.98, -83.04), stores)?.id)
        assertEquals(null, presenter.nearest(Point(39.98, -83.04), emptyList()))
    }

    private data class Point(override val latitude: Double, override val longitude: Double) : Location2

    /**
     * The last two fields are empty for every address here; only id, building and street vary.
     */
    private fun address(id: Long, building: String, street: String) =
        SavedAddress(id, building, street, "Columbus", "43215", "", "")

    /**
     * saveAddress does nothing, and nearest exposes findNearestStore to the test.
     */
    private class Presenter(private val source: DeliveryAddressSource) : DeliveryAddressPresenter() {
        override fun getAddressConfig(): UserRepository = Session
        override fun getAddressSource() = source
        override fun getAddressKey(deliveryAddress: DeliveryAddress) = AddressFormatter.format(deliveryAddress)
        override fun saveAddress(selectedDeliveryAddress: DeliveryAddress, deliveryMode: DeliveryMode, location: Location2?) {}
        fun nearest(location: Location2, stores: List<Store>) = findNearestStore(location, stores)
    }

    /**
     * Returns a fixed list and ignores remove, so the dedupe test needs no server.
     */
    private class Saved(private val addresses: List<DeliveryAddress>) : DeliveryAddressSource {
        override fun list() = addresses
        override fun remove(deliveryAddressToRemove: DeliveryAddress) {}
    }

    private object Session : StoreSource {
        var signedIn = false
        /**
         * never() emits nothing and never completes, so the presenter gets no user updates from
         * this session.
         */
        override fun observeStore(): Observable<Optional<UserProfile>> = Observable.never()
        override fun getCurrentUser(): UserProfile? = null
        override fun isSignedIn() = signedIn
        override fun register(userProperties: ComponentContainer): UserProfile? = null
        override fun logIn(userProperties: ComponentContainer): UserProfile? = null
        override fun sendPasswordResetEmail(userProperties: ComponentContainer) {}
        override fun updateUser(userPropertiesToUpdate: ComponentContainer): UserProfile? = null
        override fun signOut() {}
    }

    private class RecordingView : DeliveryAddressView {
        val calls = mutableListOf<String>()
        var shown: List<DeliveryAddress>? = null
        override fun showLoadFailure(throwable: Throwable) { calls.add("loadFailure") }
        override fun showEmptyState() { calls.add("empty") }
        override fun showLoading() { calls.add("loading") }
        override fun hideLoading() { calls.add("hideLoading") }
        override fun showAddressSelected(address: String) { calls.add("selected") }
        override fun showAddresses(deliveryAddresses: List<DeliveryAddress>) { calls.add("addresses"); shown = deliveryAddresses }
        override fun clearSelection() { calls.add("clear") }
        override fun showError(throwable: Throwable) { calls.add("error") }
        override fun onSearchFinished() {}
    }

    /**
     * Polls for up to 10 seconds. Each round idles the Robolectric main looper so posted work
     * runs, returns the first non-null value, and otherwise sleeps 20 ms. Past the deadline it
     * throws IllegalStateException.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }
}
