package com.seltatix.apps.stock.views.payments

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.paymentmethods.AppPaymentMethodsRepository.AppPaymentMethod.AppGiftCardPaymentMethod
import com.zipscene.mobile.sns.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A saved gift card's details screen (issue 13, job 42), opened with the navigation argument the saved
 * payment methods list passes: the number shows, the PIN stays masked until its row is tapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GiftCardDetailsFragmentTest {
    @Test
    fun tappingThePinRowRevealsThePinAndTappingAgainMasksIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = AppGiftCardPaymentMethod("uuid-1", "6000100010002000", "5678", "2000", 5.0)
        val fragment = GiftCardDetailsFragment().apply { arguments = ManagePaymentMethodsFragmentDirections.actionToGiftCardDetailsPage(card).arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val pin = view.findViewById<TextView>(R.id.textCardPin)

        assertEquals("6000100010002000", view.findViewById<TextView>(R.id.textCardNumber).text.toString())
        assertEquals(activity.getString(R.string.gift_card_pin_code_invisible), pin.text.toString())

        view.findViewById<android.view.View>(R.id.containerPinCode).performClick()
        assertEquals("PIN: 5678", pin.text.toString())

        view.findViewById<android.view.View>(R.id.containerPinCode).performClick()
        assertEquals(activity.getString(R.string.gift_card_pin_code_invisible), pin.text.toString())
    }
}
