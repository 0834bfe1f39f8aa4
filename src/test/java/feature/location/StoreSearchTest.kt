/*
 * Drives LocationSearchViewModel's Nearby page against a StubServer. @Before wires the shared API
 * client to the server. An in-test repository answers the area search with
 * RestaurantApi.findRestaurantsNear and writes the mapped stores into a per-criteria ResultHolder,
 * which the view model observes through queryStores. The test polls pagesData while idling the
 * main looper, then favourites a store and reads the ids that setFavorite recorded.
 */
package feature.location

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.olo.RestaurantApi
import app.geo.CircleArea
import app.location2.ListItem
import app.location2.LocationSearchSetup
import app.location2.LocationsPage
import app.location2.PageName
import app.location2.PagesSetup
import app.location2.SearchMode
import app.model.store.ComponentContainer
import app.model.store.DataOrigin
import app.model.store.Location2
import app.model.store.StoreCriteria
import app.model.store.UserProfile
import app.result.Optional
import app.result.StoreRepository
import app.result.StoreSource
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import com.seltatix.drabelio.feature.location.search.LocationSearchViewModel
import com.zipscene.mobile.sns.R
import criteria.AreaCriteria
import criteria.IdCriteria
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.StoreDataSource
import result.ResultHolder
import rx.Observable
import schedule.StoreScheduleSource
import stubserver.StubServer

/**
 * Store search on the Nearby page: LocationSearchViewModel asks its store repository for the
 * stores in a circle around the user; the stores come from the ordering API's
 * restaurants/near over RestaurantApi and api.olo.ApiClient, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
// A plain Application for now: the app's own class (DrabeLioApplication) doesn't compile yet.
@Config(application = Application::class)
class StoreSearchTest {
    private lateinit var server: StubServer

    @Before
    fun startServerAndPointTheClientAtIt() {
        // Port 0 here, not the fixed 8089 the other suites use; every address is taken from
        // baseUrl() after start.
        server = StubServer(0).start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The client is a process-wide singleton, so each run re-initializes it with this run's
        // base URL and installs it as the handler that the RestaurantApi calls go through.
        val client = api.client.ApiClient.getInstance()
        client.init(context, server.baseUrl(), context.getString(R.string.OloKey), false)
        client.configure(OkHttpClient())
        api.olo.ApiClient.setRequestHandler(client)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Stands in for api.client.StoreCache -> app.core.StoreCache -> app.olo2.StoreRepository
     * (not compiling yet); it answers an area search as that chain does, with
     * RestaurantApi.findRestaurantsNear, and keeps each criteria's result in a ResultHolder.
     */
    private class NearbyStores : StoreRepository<Store>, StoreDataSource<Store> {
        /**
         * Both interfaces share this map: queryStores and findStores call getOrPut on the same
         * key, so whichever runs first creates the holder and the other reuses it.
         */
        val results = mutableMapOf<StoreCriteria, ResultHolder<List<Store>>>()
        /**
         * Ids are kept in call order, so favouriting the same store twice adds its id twice.
         */
        val favorites = mutableListOf<String>()

        /**
         * This never fetches: a criteria first seen here gets a holder seeded with an empty list,
         * which stays until findStores fills it.
         */
        override fun queryStores(storeCriteria: StoreCriteria): Observable<List<Store>> =
            results.getOrPut(storeCriteria) { ResultHolder.of(listOf()) }

        override fun findStores(criteria: StoreCriteria, dataOrigin: DataOrigin): List<Store> {
            // Any criteria other than an AreaCriteria over a CircleArea fails these casts.
            val circle = (criteria as AreaCriteria).area as CircleArea
            // The radius goes from metres to miles: the test's 4 * 1609.34 = 6437.36 metres
            // becomes 4.0.
            val stores = RestaurantApi.findRestaurantsNear(
                circle.location.latitude.toFloat(), circle.location.longitude.toFloat(),
                (circle.radius / 1609.34).toFloat(), 10
            ).map { it.toStore() }
            // Setting the value is what reaches the view model's subscription from queryStores.
            results.getOrPut(criteria) { ResultHolder.create() }.value = stores
            return stores
        }

        override fun findStore(criteria: IdCriteria, dataOrigin: DataOrigin): Store? = null

        override fun setFavorite(store: Store, isFavorite: Boolean) {
            if (isFavorite) favorites.add(store.id) else favorites.remove(store.id)
        }
    }

    /**
     * A signed-out user with no profile.
     */
    private object Guest : StoreSource {
        override fun observeStore(): Observable<Optional<UserProfile>> = Observable.just(Optional.Absent)
        override fun getCurrentUser(): UserProfile? = null
        override fun isSignedIn() = false
        override fun register(userProperties: ComponentContainer): UserProfile? = null
        override fun logIn(userProperties: ComponentContainer): UserProfile? = null
        override fun sendPasswordResetEmail(userProperties: ComponentContainer) {}
        override fun updateUser(userPropertiesToUpdate: ComponentContainer): UserProfile? = null
        override fun signOut() {}
    }

    /**
     * Throws if called; the requiresSchedule = false setup below is expected to keep the view
     * model from calling it.
     */
    private object NoSchedules : StoreScheduleSource {
        override suspend fun fetchStoreSchedule(store: Store, dataOrigin: DataOrigin): StoreSchedule =
            error("no schedule wanted")
    }

    private data class Point(override val latitude: Double, override val longitude: Double) : Location2

    @Test
    fun nearbyPageListsTheStoresWithinFourMilesAndFavouritesOne() {
        // One instance fills both repository parameters, so findStores writes into the same
        // holders that queryStores handed out.
        val stores = NearbyStores()
        val viewModel = LocationSearchViewModel(stores, stores, NoSchedules, Guest)
        val nearby = LocationsPage(PageName.Nearby, AreaCriteria(CircleArea(Point(39.9620, -82.9990), 4 * 1609.34)))

        viewModel.initialize(
            LocationSearchSetup(SearchMode.DefaultMode, requiresSchedule = false),
            PagesSetup(listOf(nearby)),
            LocationSearchViewModel.pageSetupFactory
        )

        // takeIf turns an empty page into null, so the wait goes on until the results reach
        // pagesData.
        val items = waitFor { viewModel.pagesData.value?.get(PageName.Nearby)?.takeIf { it.isNotEmpty() } }
        // Downtown (101) and Riverside (102); the airport store (103) is beyond 4 miles.
        assertEquals(listOf("101", "102"), items.map { (it as ListItem.StoreItem).store.id })
        assertEquals("DT-101", items[0].store.storeNumber)

        viewModel.favoriteStore(items[0].store)
        // Favouriting may finish on posted work, hence the wait; the exact list then shows the id
        // was added only once.
        waitFor { stores.favorites.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("101"), stores.favorites)
    }

    /**
     * Polls for up to 10 s, idling the main looper each round, and returns the first non-null
     * value; after the deadline it throws IllegalStateException.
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
