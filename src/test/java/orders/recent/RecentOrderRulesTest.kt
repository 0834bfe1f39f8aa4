/*
 * Checks, on plain RecentOrder objects under Robolectric, the time text RecentOrderTimeFormatter
 * makes, the finished checks, the view mode TripManager picks when an order has no trip, and the
 * address lines. Orders come from the order helper, which stores both times as strings, so the
 * formatter reads them back from text.
 */
package orders.recent

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.orders.resolveCurbsideOrderState
import app.orders.resolvePickupOrderState
import com.seltatix.DrabeLioCoreSDK.Models.Address
import com.seltatix.DrabeLioCoreSDK.Models.ParcelDeliveryAddress
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideOrderViewMode
import com.seltatix.apps.stock.views.order.curbside.view.PickupOrderViewMode
import com.seltatix.apps.stock.views.order.recent.RecentOrderTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trips.TripManager
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The rules behind a recent order's row and details (jobs 50 and 51): its time text, when it counts as finished, its curbside/pickup mode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentOrderRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Both times are stored on the order as strings in this pattern, and the formatter parses them
     * in that shape.
     */
    private val apiTime = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")

    private fun order(mode: String, status: String, timeMode: String, placed: LocalDateTime, ready: LocalDateTime) = RecentOrder().apply {
        deliveryMode = mode; this.status = status; this.timeMode = timeMode
        timePlaced = placed.format(apiTime); readyTime = ready.format(apiTime)
    }

    @Test
    fun anOpenAsapOrderShowsTheMinutesLeftAsARange() {
        val placed = LocalDateTime.of(2026, 3, 4, 12, 0)
        // A 25-minute gap between placed and ready gives the range 25 to 30. The placed time is a
        // fixed moment in the past, so the text comes from the two order times and not from the
        // clock.
        val text = RecentOrderTimeFormatter.formatTime(context, order("pickup", "In Progress", "asap", placed, placed.plusMinutes(25)))
        assertEquals("Ready in 25-30 minutes", text)
    }

    @Test
    fun scheduledAndFinishedOrdersShowTheirReadyDayAndTime() {
        // Taken from now, so the ready time is always the next day at 6:30 PM and the text says
        // tomorrow whenever the test runs.
        val tomorrow = LocalDateTime.now().plusDays(1).withHour(18).withMinute(30)
        val scheduled = order("curbside", "In Progress", "advance", tomorrow.minusDays(1), tomorrow)
        assertEquals("Your order is scheduled for tomorrow at 6:30 PM", RecentOrderTimeFormatter.formatTime(context, scheduled))

        // Finished ASAP orders show when they were ready, not minutes left.
        val past = LocalDateTime.of(2026, 3, 4, 9, 5)
        // The placed time, ten minutes earlier, does not show. The finished text uses only the
        // status and the ready time, 9:05 AM.
        val done = order("pickup", "Completed", "asap", past.minusMinutes(10), past)
        assertEquals("Completed 03/4 at 9:05 AM", RecentOrderTimeFormatter.formatTime(context, done))
    }

    @Test
    fun deliveredFinishesOnlyADeliveryOrder() {
        val t = LocalDateTime.of(2026, 3, 4, 12, 0)
        assertTrue(order("delivery", "Delivered", "asap", t, t).isFinished())
        // Delivered counts only with delivery mode; a pickup order with that status is still open.
        assertFalse(order("pickup", "Delivered", "asap", t, t).isFinished())
        // Lowercase completed still counts, so this status word is matched regardless of case.
        assertTrue(order("dinein", "completed", "asap", t, t).isFinishedOrCanceled())
        assertTrue(order("pickup", "Canceled", "asap", t, t).isFinishedOrCanceled())
    }

    @Test
    fun withoutATripTheOrderOffersToCallItsStore() {
        val withStore = RecentOrder().apply { store = Store().apply { phone = "(614) 555-0101" } }
        // No trip is set up. Curbside passes the store's phone through unchanged, and an order
        // with no store gives pickup an empty phone string.
        assertEquals(CurbsideOrderViewMode.CallStoreCurbsideMode("(614) 555-0101"), TripManager.resolveCurbsideOrderState(withStore))
        assertEquals(PickupOrderViewMode.CompleteOrderAndCallStoreViewMode(""), TripManager.resolvePickupOrderState(RecentOrder()))
    }

    @Test
    fun theAddressLineIsTheDeliveryAddressOrTheStoresWithoutEmptyParts() {
        val delivery = RecentOrder().apply {
            deliveryMode = "delivery"
            deliveryAddress = ParcelDeliveryAddress(1, "", "12 Oak Ave", "Columbus", "43215", "", "")
        }
        // Empty parts drop out and the rest are joined with a comma and a space. fullAddress is
        // that line plus a newline, and a delivery order's store name is empty.
        assertEquals("12 Oak Ave, Columbus, 43215", delivery.addressSummary())
        assertEquals("12 Oak Ave, Columbus, 43215\n", delivery.fullAddress())
        assertEquals("", delivery.storeName())

        val pickup = RecentOrder().apply {
            deliveryMode = "pickup"
            store = Store().apply { address = Address("100 Main St", null, "Columbus", "OH", "", "US") }
        }
        // The null and empty store address parts drop out, and the last part, US, does not appear.
        assertEquals("100 Main St, Columbus, OH", pickup.addressSummary())
        assertEquals("", RecentOrder().apply { deliveryMode = "curbside" }.addressSummary()) // no store
    }
}
