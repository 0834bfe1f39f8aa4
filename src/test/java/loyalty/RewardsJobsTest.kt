/*
 * Exercises the Rewards tab. @Before starts the stub server on port 8089 and marks onboarding
 * done; each member test then signs up on its own, while the guest test does not. Each test opens
 * DashboardActivity on the REWARDS page, takes the current navigation fragment and polls its views
 * with waitFor, which idles the main looper. Confirmations go through positive() or a
 * ToolkitDialog's primary action, and server state is checked over HTTP with a token from the
 * loyalty sign-in. Tests in native graphics mode also save screenshots under
 * target/screens/rewards.
 */
package loyalty

import android.app.Application
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.dialogs.ToolkitDialog
import com.seltatix.apps.stock.views.dashboard.DashboardActivity.DashboardPage
import com.seltatix.apps.stock.views.home.order.dashboard.rewards.ChooseRewardAmountFragment
import com.seltatix.apps.stock.views.home.order.dashboard.rewards.ScanRedemptionResultFragment
import com.seltatix.apps.stock.views.order.offers.DashboardOffersFragment
import com.seltatix.apps.stock.views.order.offers.LoyaltyPointsBalanceView
import com.seltatix.apps.stock.views.order.offers.OfferDetailsFragment
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.zipscene.mobile.sns.R
import loyalty.LoyaltyScreens.call
import loyalty.LoyaltyScreens.current
import loyalty.LoyaltyScreens.idle
import loyalty.LoyaltyScreens.openTab
import loyalty.LoyaltyScreens.texts
import loyalty.LoyaltyScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.HostStartRunner
import stubserver.StubServer
import start.StartHarness

/** The Rewards tab (jobs 57 to 60) as DashboardActivity opens it, against the stub server. */
@RunWith(HostStartRunner::class)
class RewardsJobsTest {
    private lateinit var server: StubServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startServer() {
        server = StubServer(8089).start()
        StartHarness.onboardingDone(app)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * The points, pointsMax and money asserted below are read from this view, not from its text.
     */
    private fun balanceView(v: View) = v.findViewById<LoyaltyPointsBalanceView>(R.id.pointsBalanceView)

    /**
     * Idles so that a dialog opened by the last click is shown, then clicks the positive button of
     * the latest dialog still showing, AppCompat or platform AlertDialog, and idles again to run
     * the click's work; any other dialog, or none, fails the cast.
     */
    private fun positive() {
        idle()
        when (val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            else -> (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
    }

    /**
     * Elvis binds tighter than >, so this reads (width ?: 0) > 0: it is true only for a
     * BitmapDrawable whose bitmap has width, and any other drawable counts as no QR.
     */
    private fun qrShown(image: ImageView) = (image.drawable as? BitmapDrawable)?.bitmap?.width ?: 0 > 0

    /** On screen, not only in the tree: shown through every parent and laid out with a size. */
    private fun visible(root: View, id: Int) = root.findViewById<View>(id).let { it.isShown && it.width > 0 && it.height > 0 }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun rewardsTabShowsPointsProgressAndOffers() {
        LoyaltyScreens.signUp(app)
        // 487 points earned elsewhere; the app's cold-open refresh fetches them.
        LoyaltyScreens.earnAndRefresh(app, server, "1001-48700-11")
        val activity = openTab(app, DashboardPage.REWARDS)
        val fragment = current(activity) as DashboardOffersFragment
        val view = fragment.requireView()
        // Each 200 points (meta.json's threshold) are banked as $10: $20 banked, 87 points toward the next reward.
        waitFor("balance, progress and offers") {
            // Worked from the comment above: 487 = 2 × 200 + 87, so money is 20 and 200 − 87 = 113
            // points remain until the next reward.
            balanceView(view).points == 87 && texts(view).contains("Welcome Fries") &&
                texts(view).contains("Earn 113 more points for your next reward")
        }
        StartHarness.saveScreen(activity, java.io.File("target/screens/rewards"), "member")
        // Passes only if the server's redeemable_points is also 87, the count the view settled on.
        assertEquals(LoyaltyScreens.redeemablePoints(server, LoyaltyScreens.token(server)), balanceView(view).points)
        assertEquals(200, balanceView(view).pointsMax)
        assertEquals(20, balanceView(view).money)
        assertTrue(visible(view, R.id.pointsBalanceView) && visible(view, R.id.textTitle) && visible(view, R.id.recyclerView))
        // visible() requires isShown and a laid-out size, so buttons that are present but hidden
        // or zero-sized pass this check.
        assertTrue("guest's sign-up shown to a member", !visible(view, R.id.sign_up_btn) && !visible(view, R.id.log_in_button))
        // The offers have no expiry: their rows show none.
        val row = view.findViewById<ViewGroup>(R.id.recyclerView).getChildAt(0)
        // The list's first child is the first offer row; isShown is false if the expiry view or
        // any of its parents is hidden.
        assertTrue(visible(row, R.id.offerTitleTextView) && !row.findViewById<View>(R.id.expirationDate).isShown)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun guestIsOfferedSignUp() {
        // No signUp here, so the tab opens for a guest.
        val activity = openTab(app, DashboardPage.REWARDS)
        val view = current(activity).requireView()
        idle()
        StartHarness.saveScreen(activity, java.io.File("target/screens/rewards"), "guest")
        assertTrue(visible(view, R.id.sign_up_btn) && visible(view, R.id.log_in_button))
        // texts lists visible, non-blank TextViews in tree order, so this also shows that nothing
        // else is on screen.
        assertEquals("only the guest's buttons", listOf("Sign up", "Log in"), texts(view))
        view.findViewById<View>(R.id.sign_up_btn).performClick()
        // nextStartedActivity returns, and removes, the earliest intent the activity started.
        assertEquals(SignUpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun redeemOfferShowsItsCodeAndQr() {
        LoyaltyScreens.signUp(app)
        val activity = openTab(app, DashboardPage.REWARDS)
        val offers = current(activity)
        // findViewById returns null until an offer row with its redeem button is bound.
        waitFor("offer") { offers.requireView().findViewById<View>(R.id.redeemButton) != null }
        offers.requireView().findViewById<View>(R.id.redeemButton).performClick()
        positive()
        waitFor("offer details") { current(activity) is OfferDetailsFragment }
        val details = current(activity).requireView()
        assertEquals("Welcome Fries", details.findViewById<TextView>(R.id.offerTitleTextView).text.toString())
        assertEquals("Free regular fries for joining", details.findViewById<TextView>(R.id.offerDescriptionTextView).text.toString())
        // The shown code is the redemption the server recorded for this offer.
        val code = details.findViewById<TextView>(R.id.couponCode).text.toString()
        val token = LoyaltyScreens.token(server)
        val rewards = call(server, "GET", "checkins/account_balance", null, token).getAsJsonArray("rewards")
        // The server drops a redeemed offer from rewards, so its absence shows the redemption was
        // recorded.
        assertTrue("redeemed offer left the list", rewards.none { it.asJsonObject.get("name").asString == "Welcome Fries" })
        // The code is passed as the message, so a failure prints what was shown.
        assertTrue(code, code.isNotBlank() && code != "Welcome Fries")
        assertTrue(qrShown(details.findViewById(R.id.offerQrCodeImageView)))
    }

    @Test
    fun redeemBankedRewardsAmount() {
        LoyaltyScreens.signUp(app)
        // 250 points: one banked $10 (200 points each).
        LoyaltyScreens.earnAndRefresh(app, server, "1001-25000-1")
        val token = LoyaltyScreens.token(server)
        val activity = openTab(app, DashboardPage.REWARDS)
        val offers = current(activity)
        // 250 = 200 + 50, so one $10 is banked.
        waitFor("banked money") { balanceView(offers.requireView()).money == 10 }
        offers.requireView().findViewById<View>(R.id.redeemRewardsButton).performClick()
        idle()
        // single() fails unless exactly one ToolkitDialog is attached.
        activity.supportFragmentManager.fragments.filterIsInstance<ToolkitDialog>().single().performPrimaryAction()
        waitFor("amount screen") { current(activity) is ChooseRewardAmountFragment }
        val choose = current(activity).requireView()
        assertEquals("10", choose.findViewById<EditText>(R.id.redemptionAmountEditText).text.toString())
        choose.findViewById<EditText>(R.id.redemptionAmountEditText).setText("11")
        // $11 exceeds the $10 banked, and the button is disabled for it.
        assertTrue("over the balance", !choose.findViewById<View>(R.id.redeemRewardsButton).isEnabled)
        choose.findViewById<EditText>(R.id.redemptionAmountEditText).setText("10")
        choose.findViewById<View>(R.id.redeemRewardsButton).performClick()
        positive()
        waitFor("redemption result") { current(activity) is ScanRedemptionResultFragment }
        val result = current(activity).requireView()
        assertEquals("$10.00 rewards", result.findViewById<TextView>(R.id.rewardValueText).text.toString())
        // After the redemption, 250 − 200 leaves 50 points on the server; this is checked with the
        // token taken before the tab opened.
        assertTrue(result.findViewById<TextView>(R.id.couponCode).text.isNotBlank())
        // 200 points were spent on the server.
        assertEquals(50, LoyaltyScreens.redeemablePoints(server, token))
    }

    @Test
    fun activeRedemptionIsShownAgain() {
        LoyaltyScreens.signUp(app)
        val token = LoyaltyScreens.token(server)
        // The check-in and the redemption both go over HTTP before the tab opens, so the tab finds
        // an active redemption on its first load.
        call(server, "POST", "checkins/barcode", """{"bar_code":"1001-25000-2"}""", token)
        val redemption = call(server, "POST", "redemptions/banked_currency", """{"banked_currency":10.0}""", token)
        val activity = openTab(app, DashboardPage.REWARDS)
        val offers = current(activity).requireView()
        val button = offers.findViewById<TextView>(R.id.redeemRewardsButton)
        // The button's label switching to show_active_qr_code is the sign that the app saw the
        // redemption.
        waitFor("active redemption") { button.text.toString() == app.getString(R.string.show_active_qr_code) }
        button.performClick()
        waitFor("redemption result") { current(activity) is ScanRedemptionResultFragment }
        val code = current(activity).requireView().findViewById<TextView>(R.id.couponCode).text.toString()
        // The shown code must equal the tracking code the server returned for that redemption.
        assertEquals(redemption.get("redemption_tracking_code").asString, code)
    }
}
