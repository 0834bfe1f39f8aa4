package com.seltatix.drabelio.feature.paymentmethods.add

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardActivity
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardActivity
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.GiftCardDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import paymentmethod.AddPaymentMethodResult

/**
 * The "add payment method" chooser that leads into the card form and the gift card form (jobs 41
 * and 42): each panel opens its form, and the form's added method is handed back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddPaymentMethodActivityTest {
    @Test
    fun eachPanelOpensItsFormAndTheAddedMethodIsHandedBack() {
        val intent = AddPaymentMethodActivity.createIntent(ApplicationProvider.getApplicationContext(),
            AddPaymentMethodActivity.Arguments(isCCSupported = true, isGCSupported = true, isAVSRequired = true))
        val activity = Robolectric.buildActivity(AddPaymentMethodActivity::class.java, intent).setup().get()
        val shadow = shadowOf(activity)

        activity.binding.leftPanel.performClick()
        val cardForm = shadow.nextStartedActivityForResult
        assertEquals(AddCreditCardActivity::class.java.name, cardForm.intent.component!!.className)
        assertEquals(AddCreditCardActivity.createIntent(activity, true).extras!!.keySet().map { cardForm.intent.extras!!.get(it) },
            listOf(true))

        activity.binding.rightPanel.performClick()
        val giftCardForm = shadow.nextStartedActivityForResult
        assertEquals(AddGiftCardActivity::class.java.name, giftCardForm.intent.component!!.className)

        // Backing out of the form leaves the chooser open; an added gift card ends it with that card.
        shadow.receiveResult(giftCardForm.intent, Activity.RESULT_CANCELED, null)
        assertFalse(activity.isFinishing)
        val added = Intent().putExtra("AddPaymentMethodResult", AddPaymentMethodResult(GiftCardDetails("6000100010001000", "1234", 25.0, false)))
        shadow.receiveResult(giftCardForm.intent, Activity.RESULT_OK, added)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals(added, shadow.resultIntent)
    }
}
