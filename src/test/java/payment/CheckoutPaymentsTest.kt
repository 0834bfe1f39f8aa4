/*
 * Drives PaymentMethodAdapter and PaymentsData with gift cards built by giftCard, a StoreValueCard
 * given a number and a balance. The first test turns each adapter position's view type back into
 * its PaymentViewItem subclass to read off the offered rows in order. It then inflates and binds
 * the first row. The other two check the balance arithmetic: gift card balances are summed against
 * an amount, and withDeductions splits one card's balance between the basket total and its tip.
 */
package payment

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import app.checkout.CashBasketMethod
import app.checkout.Deduction
import app.checkout.GiftCardBasketPaymentMethod
import app.checkout.PaymentsConfig
import app.checkout.PaymentsData
import app.checkout.withDeductions
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.PaymentViewItem
import com.zipscene.mobile.sns.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The checkout's payment choices (jobs 41 to 44): the list PaymentMethodAdapter offers for a
 * payments config, and the gift card balance rule behind the insufficient-balance / not-covered dialogs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutPaymentsTest {
    private fun giftCard(number: String, balance: Double) = GiftCardBasketPaymentMethod(StoreValueCard().apply {
        setCardNumber(number)
        setBalance(balance)
    })

    @Test
    fun offersSavedGiftCardsThenEveryMethodTheConfigAllows() {
        // The same card object goes in both among the basket's methods and among the saved gift
        // cards.
        val card = giftCard("6000100010001000", 25.0)
        val adapter = PaymentMethodAdapter()
        adapter.setData(PaymentsData(PaymentsConfig(hasPayInStore = true, hasCreditCardSupport = true, hasGiftCardSupport = true,
            hasGPaySupport = true), listOf(card, CashBasketMethod), listOf(card)))

        // Every position from 0 until itemCount, each view type mapped back to the class it stands
        // for.
        val offered = (0 until adapter.itemCount).map { PaymentViewItem.subclassAt(adapter.getItemViewType(it)) }
        assertEquals(listOf(PaymentViewItem.GiftCardViewItem::class, PaymentViewItem.PayInStoreViewItem::class,
            PaymentViewItem.AddGiftCardViewItem::class, PaymentViewItem.AddCreditCardViewItem::class,
            PaymentViewItem.VenmoViewItem::class, PaymentViewItem.GooglePayViewItem::class,
            PaymentViewItem.PayPalViewItem::class, PaymentViewItem.VenmoViewItem::class), offered)

        // The gift card row as the checkout shows it.
        val parent = FrameLayout(Robolectric.buildActivity(Activity::class.java).setup().get())
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // The row shows only the last four digits of 6000100010001000.
        assertEquals("Ending in 1000", holder.itemView.findViewById<TextView>(R.id.endingInTextView).text.toString())
    }

    @Test
    fun giftCardsTogetherMustCoverTheAmount() {
        val data = PaymentsData(PaymentsConfig(hasGiftCardSupport = true),
            listOf(giftCard("6000100010001000", 25.0), giftCard("6000100010002000", 5.0)), emptyList())
        // 25 + 5 = 30, so a total equal to the amount is enough and one cent more is not. The
        // check is a sum compared inclusively.
        assertTrue(data.hasSufficientGiftCardBalance(30.0))
        assertFalse(data.hasSufficientGiftCardBalance(30.01))
    }

    @Test
    fun aGiftCardPaysTheTipOnlyWithWhatTheOrderLeftOnIt() {
        val card = giftCard("6000100010001000", 12.0)
        val basket = Basket().apply { total = 10.0; tip = 5.0 }
        val data = PaymentsData(PaymentsConfig(hasGiftCardSupport = true), listOf(card), listOf(card)).withDeductions(basket)
        // The 12.0 balance pays the 10.0 order first, so the 5.0 tip gets only the 2.0 that is
        // left.
        assertEquals(Deduction(order = 10.0, tip = 2.0), data.deductions[card])
    }
}
