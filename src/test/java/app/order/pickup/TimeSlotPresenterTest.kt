package app.order.pickup

import android.app.Application
import android.os.Looper
import api.olo.RestaurantApi
import app.core.BasketManager
import app.core.StoreCache
import app.delivery2.DeliveryAddress
import app.delivery2.FulfillmentMode
import app.olo2.OloBasketService
import app.olo2.StoreRepository
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import com.zipscene.mobile.sns.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.TimeZone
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
import stubserver.StubServer

/**
 * Choosing a pickup time (job 22): TimeSlotPresenter builds today's 15-minute slots from the
 * store's business calendar, fetched through StoreCache -> StoreRepository ->
 * RestaurantApi.getRestaurantCalendar from the stand-in server. The store's UTC offset is set so
 * that its local clock reads a chosen hour of the device's (UTC) day, whatever the time of the run.
 */
@RunWith(OwnProcessRunner::class)
// A plain Application: the app's own class (DrabeLioApplication) doesn't compile yet.
@Config(application = Application::class)
class TimeSlotPresenterTest {
    private lateinit var server: StubServer
    private val timeZone = TimeZone.getDefault()
    private val view = RecordingView()
    private val presenter = TimeSlotPresenter().also { it.attachView(view) }

    @Before
    fun startServerAndJoinTheOrderingCore() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        server = StubServer(0).start()
        OrderingCore.join(server)
        StoreCache.register(StoreRepository())
        BasketManager.register(OloBasketService())
    }

    @After
    fun stopServer() {
        BasketManager.getInstance().clear()
        server.stop()
        TimeZone.setDefault(timeZone)
    }

    @Test
    fun anOpenStoreOffersSlotsFromHalfAnHourAheadToClosingEveryFifteenMinutes() {
        // Downtown (101) is open 00:00-24:00; its clock reads 10:xx.
        val store = storeAt("101", localHour = 10)
        val now = store.localDateTime
        presenter.initialize(store, FulfillmentMode.PICKUP)

        val times = waitFor { view.times }.map { it.toLocal() }
        val first = times.first()
        assertTrue("$first", first.minute % 15 == 0 && first.second == 0)
        assertTrue("$first after $now", first >= now.plusMinutes(30).withSecond(0).withNano(0) && first <= now.plusMinutes(45))
        assertEquals(now.toLocalDate().plusDays(1).atStartOfDay(), times.last())
        assertTrue(times.zipWithNext().all { (a, b) -> ChronoUnit.MINUTES.between(a, b) == 15L })
    }

    @Test
    fun aDeliveryLeadTimeOverHalfAnHourPushesTheFirstSlotBack() {
        val store = storeAt("101", localHour = 10)
        // A delivery basket: the server estimates 40 minutes ahead for delivery.
        val service = OloBasketService()
        val basket = service.setDeliveryAddress(service.createBasket(store),
            DeliveryAddress(0, "", "120 Main St", "Columbus", "43215", "6145550100", ""))
        BasketManager.getInstance().setBasket(basket)
        val now = store.localDateTime
        // The business calendar (the server keeps no separate dispatch calendar).
        presenter.initialize(store, FulfillmentMode.PICKUP)

        val first = waitFor { view.times }.first().toLocal()
        // now + 40 minutes, rounded up to the quarter hour (read again in case a minute went by).
        val slot = { at: LocalDateTime -> at.plusMinutes(40).withSecond(0).withNano(0).let { it.plusMinutes((15L - it.minute % 15) % 15) } }
        assertTrue("$first after $now", first in setOf(slot(now), slot(store.localDateTime)))
    }

    @Test
    fun beforeOpeningTheFirstSlotIsHalfAnHourAfterOpeningAndTheLastIsClosingTime() {
        // Riverside (102) opens at 07:00 (08:00 at weekends); its clock reads 05:xx.
        val store = storeAt("102", localHour = 5)
        val today = store.localDateTime.toLocalDate()
        presenter.initialize(store, FulfillmentMode.PICKUP)

        val times = waitFor { view.times }.map { it.toLocal() }
        val weekend = today.dayOfWeek == DayOfWeek.SATURDAY || today.dayOfWeek == DayOfWeek.SUNDAY
        val closing = when (today.dayOfWeek) {
            DayOfWeek.FRIDAY, DayOfWeek.SATURDAY -> 23
            DayOfWeek.SUNDAY -> 21
            else -> 22
        }
        assertEquals(today.atTime(if (weekend) 8 else 7, 30), times.first())
        assertEquals(today.atTime(closing, 0), times.last())
        assertEquals(listOf(today), view.dates.take(1))
    }

    @Test
    fun aCalendarThatCannotBeFetchedShowsTheErrorState() {
        val store = storeAt("101", localHour = 10)
        server.stop()
        presenter.initialize(store, FulfillmentMode.PICKUP)

        waitFor { view.errorShown.takeIf { it } }
        assertEquals(null, view.times)
    }

    /** The store as the search lists it, its clock set to [localHour] of the device's day. */
    private fun storeAt(id: String, localHour: Int): Store {
        val store = RestaurantApi.findRestaurantsNear(39.9620f, -82.9990f, 20f, 10).map { it.toStore() }.first { it.id == id }
        store.utcOffset = localHour - LocalTime.now(ZoneOffset.UTC).hour
        return store
    }

    private fun Date.toLocal(): LocalDateTime = LocalDateTime.ofInstant(toInstant(), ZoneOffset.UTC)

    private class RecordingView : TimeSlotView {
        var times: List<Date>? = null
        var dates: List<LocalDate> = emptyList()
        var errorShown = false
        override fun clearSchedule() {}
        override fun hideSpinner() {}
        override fun clearTimes() {}
        override fun hideLoading() {}
        override fun showSchedule(schedule: StoreSchedule) {}
        override fun showDates(dates: List<LocalDate>) { this.dates = dates }
        override fun showTimes(times: List<Date>) { this.times = times }
        override fun showError() { errorShown = true }
        override fun showLoading() {}
        override fun showTimeWanted(timeWanted: BasketTimeWanted?) {}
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
