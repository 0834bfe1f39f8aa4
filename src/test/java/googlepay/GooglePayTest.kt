package googlepay

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.checkout.CashBasketMethod
import app.checkout.PaymentsConfig
import app.checkout.PaymentsData
import app.di.GooglePayModule
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.PaymentViewItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.PaymentMethodAdapter

/**
 * Google Pay (job 43) through the client GooglePayModule builds, over the Wallet stand-in, which
 * answers "not ready" and shows no payment sheet: checkout doesn't offer Google Pay, and a payment request
 * publishes no payment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GooglePayTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val client = GooglePayModule().let { it.createGooglePayClient(it.createGooglePayConfig(ApplicationProvider.getApplicationContext<Context>())) }

    private fun isReadyToPay(): Boolean {
        // The Wallet task completes on the main looper, so the check runs off it while the looper is idled.
        val check = CoroutineScope(Dispatchers.IO).async { client.isReadyToPay() }
        val deadline = System.currentTimeMillis() + 10_000
        while (!check.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return check.getCompleted()
    }

    @Test
    fun googlePayIsNotReadySoCheckoutDoesNotOfferIt() {
        client.attach(activity)
        val ready = isReadyToPay()
        assertFalse(ready)

        // As BasketViewModel.loadPaymentsData: Google Pay only when configured and ready.
        val adapter = PaymentMethodAdapter()
        adapter.setData(PaymentsData(PaymentsConfig(hasCreditCardSupport = true, hasGPaySupport = ready,
            hasPayPalSupport = false, hasVenmoSupport = false), listOf(CashBasketMethod), emptyList()))
        val offered = (0 until adapter.itemCount).map { PaymentViewItem.subclassAt(adapter.getItemViewType(it)) }
        assertEquals(listOf(PaymentViewItem.AddCreditCardViewItem::class), offered)
    }

    @Test
    fun aPaymentRequestThatComesBackCancelledPublishesNoPayment() {
        client.attach(activity)
        client.requestPayment(9.11, 42)
        client.onActivityResult(42, Activity.RESULT_CANCELED, null)
        assertEquals(GPayIdle, client.events.value)
    }
}
