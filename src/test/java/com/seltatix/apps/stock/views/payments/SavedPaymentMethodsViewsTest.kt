package com.seltatix.apps.stock.views.payments

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.delivery2.CardType
import app.paymentmethods.AppPaymentMethodsRepository.AppPaymentMethod.AppFiServCreditCardPaymentMethod
import di.FiServCard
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
 * The saved payment methods screens (jobs 41 and 42): the list's rows as PaymentItemMapper groups
 * what the loader returns, and a gift card's details screen, opened with the navigation argument the list
 * passes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SavedPaymentMethodsViewsTest {
    @Test
    fun theListHeadsTheCardsAndTheRunOfGiftCardsAndNamesTheCardBrand() {
        val resources = ApplicationProvider.getApplicationContext<Context>().resources
        val card = AppFiServCreditCardPaymentMethod(FiServCard("fdtok-1", "AMERICAN EXPRESS", "0005"))
        val first = AppGiftCardPaymentMethod("uuid-1", "6000100010001000", "1234", "1000", 25.0)
        val second = AppGiftCardPaymentMethod("uuid-2", "6000100010002000", "5678", "2000", 5.0)

        assertEquals(listOf(
            HeaderCardAdapterViewItem(resources.getString(R.string.manage_payment_methods_credit_cards_header)),
            CreditCardCardAdapterViewItem("0005", null, CardType.AMEX, card),
            HeaderCardAdapterViewItem(resources.getString(R.string.manage_payment_methods_gift_cards_header),
                resources.getString(R.string.manage_payment_methods_gift_cards_title)),
            GiftCardCardAdapterViewItem("1000", 25.0, first),
            GiftCardCardAdapterViewItem("2000", 5.0, second)
        ), listOf(card, first, second).toViewItems(resources))
    }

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
