package feature.location

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.GeocoderMode
import app.di.LocationAutocompleteProvider_ProvideLocationAutocompleteFactory
import app.di.RepositoryModule2
import com.seltatix.drabelio.feature.location.autocomplete.AutocompleteEvent
import com.seltatix.drabelio.feature.location.autocomplete.LocationAutocompleteState
import com.seltatix.drabelio.feature.location.autocomplete.LocationAutocompleteViewModel
import com.zipscene.mobile.sns.R
import io.radar.sdk.Radar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * Searching an address or place by text (job 14): LocationAutocompleteViewModel over the place
 * search the app's module provides (GeocoderFactory -> TripFetcher -> the location SDK), against
 * the stand-in server's /radar/ route.
 */
@RunWith(RobolectricTestRunner::class)
// A plain Application: the app's own class (DrabeLioApplication) doesn't compile yet.
@Config(application = Application::class)
class PlaceSearchTest {
    private lateinit var server: StubServer
    private lateinit var viewModel: LocationAutocompleteViewModel
    private val states = mutableListOf<LocationAutocompleteState>()
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun startServerAndTheLocationSdk() {
        // One port for the whole run: the SDK keeps the context of its first initialize, and so the
        // host setting written then.
        server = StubServer(port).start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The SDK reads its host from this setting (R.string.radar_host, at the server's port).
        context.getSharedPreferences("RadarSDK", Context.MODE_PRIVATE).edit()
            .putString("host", server.baseUrl() + "radar").commit()
        Radar.initialize(context, context.getString(R.string.radar_client_id))
        viewModel = LocationAutocompleteViewModel(
            LocationAutocompleteProvider_ProvideLocationAutocompleteFactory.provideLocationAutocomplete(RepositoryModule2()))
        // As LocationAutocompleteActivity configures it for a pickup search.
        viewModel.configure(GeocoderMode.Pickup, GeocoderMode.ForceSearch)
        scope.launch { viewModel.observeState().collect { states.add(it) } }
    }

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun typingAnAddressListsTheMatchingPlaces() {
        viewModel.updateQuery("river rd")
        val places = waitFor { states.lastOrNull()?.places?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("250 River Rd, Columbus, OH 43212 US"), places.map { it.place.address })
        assertEquals("250 River Rd", places[0].place.deliveryAddress?.streetAddress)
    }

    @Test
    fun submittingTextThatMatchesNothingReportsNoResults() {
        viewModel.search("Atlantis")
        assertEquals(AutocompleteEvent.NoResults("Atlantis"), waitFor { states.lastOrNull()?.event })
        assertEquals(false, states.last().isLoading)
    }

    @Test
    fun submittingWhileThePlaceSearchIsDownReportsTheFailure() {
        server.stop()
        viewModel.search("Columbus")
        assertTrue(waitFor { states.lastOrNull()?.event } is AutocompleteEvent.SearchFailed)
    }

    companion object {
        // Where R.string.radar_host points: the SDK may keep the context (and host) of an earlier
        // start of the app in this run.
        private const val port = 8089
    }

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
