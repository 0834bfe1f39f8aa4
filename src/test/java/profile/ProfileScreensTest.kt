package profile

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.dashboard.DashboardMenuItem
import com.seltatix.apps.stock.views.profile.settings.AppSettingsFragment
import com.seltatix.apps.stock.views.profile.user.AppProfileFragment
import com.seltatix.apps.stock.views.profile.addresses.ManageAddressesFragment
import androidx.navigation.Navigation
import app.paymentmethods.AppPaymentMethodsRepository.AppPaymentMethod.AppGiftCardPaymentMethod
import com.seltatix.apps.stock.views.payments.GiftCardDetailsFragment
import com.seltatix.apps.stock.views.payments.ManagePaymentMethodsFragment
import com.seltatix.apps.stock.views.payments.ManagePaymentMethodsFragmentDirections
import com.seltatix.apps.stock.DrabeLioApplication
import androidx.fragment.app.Fragment
import android.widget.EditText
import org.junit.Assert.fail
import com.seltatix.apps.stock.views.debugpanel.DebugPanelActivity
import com.seltatix.apps.stock.views.debugpanel.sharedprefs.SharedPrefsActivity
import com.zipscene.mobile.sns.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.HostStartRunner
import start.StartHarness
import stubserver.StubServer

/**
 * Jobs 67 to 79 on the screens the app opens: the dashboard's drawer as the start shows it, and the
 * debug panel the manifest declares.
 */
@RunWith(HostStartRunner::class)
class ProfileScreensTest {
    private lateinit var server: StubServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startServer() {
        server = StubServer(8089).start()
        app.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE).edit()
            .putBoolean("ON_BOARDING_COMPLETED_FLAG_KEY", true).commit()
    }

    @After
    fun stopServer() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dashboard(): FragmentActivity {
        val (_, next) = StartHarness.launch(app)
        val activity = Robolectric.buildActivity(StartHarness.activityClass(next!!), next).setup().get() as FragmentActivity
        idle()
        return activity
    }

    private fun drawerItem(activity: FragmentActivity, item: DashboardMenuItem): View =
        activity.window.decorView.findViewWithTag(item)

    @Test
    fun job75_drawerAboutUsOpensThePageInTheBrowser() {
        val activity = dashboard()
        drawerItem(activity, DashboardMenuItem.AboutUs).performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(app.getString(R.string.urlAboutUs), started.dataString)
    }

    @Test
    fun job76_drawerInstagramOpensThePageInTheBrowserWithoutTheApp() {
        val activity = dashboard()
        drawerItem(activity, DashboardMenuItem.Instagram).performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertTrue(started.dataString, started.dataString!!.startsWith("https://www.instagram.com/"))
    }

    @Test
    fun job77_theWebViewLoadsTheGivenPage() {
        val intent = Intent(app, com.seltatix.apps.stock.views.webview.WebViewActivity::class.java)
            .putExtra("key_title", "Menu").putExtra("key_url", app.getString(R.string.urlNutritional))
        val page = Robolectric.buildActivity(com.seltatix.apps.stock.views.webview.WebViewActivity::class.java, intent).setup().get()
        val web = page.findViewById<android.webkit.WebView>(R.id.webView)
        assertEquals(app.getString(R.string.urlNutritional), shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun job78_theDebugPanelClearsTheAppsPreferences() {
        val panel = Robolectric.buildActivity(DebugPanelActivity::class.java).setup().get()
        idle()
        assertTrue(panel.findViewById<TextView>(R.id.permissionsTextView).text.contains("android.permission.INTERNET"))
        panel.findViewById<View>(R.id.debugLogoutButton).performClick()
        idle()
        assertEquals(app.getString(R.string.data_cleared), ShadowToast.getTextOfLatestToast())
        assertFalse(app.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE).contains("ON_BOARDING_COMPLETED_FLAG_KEY"))
    }

    @Test
    fun job79_theDebugPanelOpensTheSharedPreferencesEditor() {
        val panel = Robolectric.buildActivity(DebugPanelActivity::class.java).setup().get()
        panel.findViewById<View>(R.id.sharedPrefsBtn).performClick()
        val started = shadowOf(panel).nextStartedActivity
        assertEquals(SharedPrefsActivity::class.java.name, started.component?.className)
        val editor = Robolectric.buildActivity(SharedPrefsActivity::class.java, started).setup().get()
        idle()
        assertTrue(StartHarness.saveScreen(editor, java.io.File("target/profile"), "prefs").second.any { "ON_BOARDING_COMPLETED_FLAG_KEY" in it })
    }

    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            idle()
            Thread.sleep(10)
        }
    }

    private fun current(activity: FragmentActivity): Fragment? = activity.supportFragmentManager
        .findFragmentById(R.id.fragmentNavigationHost)?.childFragmentManager?.primaryNavigationFragment

    /**
     * The dashboard's drawer opens [item]'s screen; the user signs up while it shows (a signed-in
     * dashboard's home lists favourite orders, whose list is not in its layout yet).
     */
    private fun openSignedIn(item: DashboardMenuItem, screen: Class<out Fragment>): Pair<FragmentActivity, Fragment> {
        val activity = dashboard()
        drawerItem(activity, item).performClick()
        await("the screen") { screen.isInstance(current(activity)) }
        StartHarness.signUpWithoutFavoriteStore(app, "profile@example.com", "secret1")
        idle()
        return activity to current(activity)!!
    }

    private val user get() = DrabeLioApplication.instance.getUserRepo().getCurrentUser()!!

    @Test
    fun job67_theProfileSavesANewFirstName() {
        val view = openSignedIn(DashboardMenuItem.EditProfile, AppProfileFragment::class.java).second.requireView()
        val firstName = view.findViewById<EditText>(R.id.userFirstNameTextLayout)
        await("the user's name") { firstName.text.toString() == "Ann" }
        firstName.setText("Anna")
        view.findViewById<View>(R.id.buttonSave).performClick()
        await("the saved name") { user.firstName == "Anna" }
    }

    @Test
    fun anEmptyFirstNameShowsItsErrorAndLeavesNothingToSave() {
        val view = openSignedIn(DashboardMenuItem.EditProfile, AppProfileFragment::class.java).second.requireView()
        val firstName = view.findViewById<EditText>(R.id.userFirstNameTextLayout)
        await("the user's name") { firstName.text.toString() == "Ann" }
        firstName.setText("")
        assertEquals(app.getString(R.string.authentication_validate_need_first_name),
            view.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.userFirstNameInputLayout).error?.toString())
        // An invalid field is no pending change: save stays off.
        assertFalse(view.findViewById<View>(R.id.buttonSave).isEnabled)
        assertEquals("Ann", user.firstName)
    }

    @Test
    fun job70_thePromotionalSwitchSubscribesTheUser() {
        val promo = openSignedIn(DashboardMenuItem.Settings, AppSettingsFragment::class.java).second.requireView().findViewById<View>(R.id.switchPromotional) as android.widget.CompoundButton
        await("the user") { DrabeLioApplication.instance.getUserRepo().getCurrentUser() != null }
        idle()
        val before = user.emailSubscription == true
        promo.performClick()
        await("the subscription") { (user.emailSubscription == true) != before }
    }

    @Test
    fun job71_noSavedAddressesLeadsToTheOrderTab() {
        val (activity, _) = openSignedIn(DashboardMenuItem.ManageAddresses, ManageAddressesFragment::class.java)
        // Opened again now that the user is signed in, as the drawer does.
        drawerItem(activity, DashboardMenuItem.ManageAddresses).performClick()
        idle()
        val view = current(activity)!!.requireView()
        val empty = view.findViewById<View>(R.id.emptyState)
        await("the empty state") { empty.visibility == View.VISIBLE }
        val cta = (empty as ViewGroup).let { group ->
            fun find(v: View): View? = if (v is TextView && v.text.toString() == app.getString(R.string.no_saved_address_cta)) v
                else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } else null
            find(group)!!
        }
        cta.performClick()
        assertEquals(R.id.nav_dashboard_order, Navigation.findNavController(activity, R.id.fragmentNavigationHost).currentDestination?.id)
    }

    private fun findText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun job68_changingThePasswordSendsTheResetAndSignsOutToHome() {
        val (activity, profile) = openSignedIn(DashboardMenuItem.EditProfile, AppProfileFragment::class.java)
        await("the user's name") { profile.requireView().findViewById<EditText>(R.id.userFirstNameTextLayout).text.toString() == "Ann" }
        profile.requireView().findViewById<View>(R.id.changePasswordBtn).performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        findText(dialog.requireDialog().window!!.decorView, app.getString(R.string.confirmationOk))!!.performClick()
        await("the sign-out") { DrabeLioApplication.instance.getUserRepo().getCurrentUser() == null }
        var home: Intent? = null
        await("the home page") { home = shadowOf(activity).nextStartedActivity; home?.component?.className == DashboardActivity::class.java.name }
        assertEquals(DashboardActivity.DashboardPage.HOME, home!!.getSerializableExtra("arg_key_page_number"))
    }

    @Test
    fun job69_cancelAccountWritesAnEmailToSupport() {
        val (activity, profile) = openSignedIn(DashboardMenuItem.EditProfile, AppProfileFragment::class.java)
        profile.requireView().findViewById<View>(R.id.cancelAccountBtn).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertTrue(email.dataString!!.startsWith("mailto:" + app.getString(R.string.profile_support_email_address)))
    }

    @Test
    fun job72_noSavedPaymentMethodsLeadToTheOrderTab() {
        val (activity, _) = openSignedIn(DashboardMenuItem.ManagePayments, ManagePaymentMethodsFragment::class.java)
        drawerItem(activity, DashboardMenuItem.ManagePayments).performClick()
        idle()
        val empty = current(activity)!!.requireView().findViewById<View>(R.id.emptyState)
        await("the empty state") { empty.visibility == View.VISIBLE }
        findText(empty, app.getString(R.string.no_saved_payment_cta))!!.performClick()
        assertEquals(R.id.nav_dashboard_order, Navigation.findNavController(activity, R.id.fragmentNavigationHost).currentDestination?.id)
    }

    @Test
    fun job73_giftCardDetailsShowTheNumberAndBalanceAndRevealThePin() {
        val (activity, _) = openSignedIn(DashboardMenuItem.ManagePayments, ManagePaymentMethodsFragment::class.java)
        // As a tapped gift card row opens it (a gift card of the stub server's data).
        val card = AppGiftCardPaymentMethod("gc-1", "6000100010002000", "5678", "2000", 5.0)
        Navigation.findNavController(activity, R.id.fragmentNavigationHost).navigate(ManagePaymentMethodsFragmentDirections.actionToGiftCardDetailsPage(card))
        await("the details") { current(activity) is GiftCardDetailsFragment }
        val view = current(activity)!!.requireView()
        assertEquals("6000100010002000", view.findViewById<TextView>(R.id.textCardNumber).text.toString())
        assertEquals(app.getString(R.string.gift_card_balance, 5.0), view.findViewById<TextView>(R.id.textCardBalance).text.toString())
        val pin = view.findViewById<TextView>(R.id.textCardPin)
        assertEquals(app.getString(R.string.gift_card_pin_code_invisible), pin.text.toString())
        view.findViewById<View>(R.id.containerPinCode).performClick()
        assertEquals(app.getString(R.string.gift_card_pin_code_visible, "5678"), pin.text.toString())
        view.findViewById<View>(R.id.containerPinCode).performClick()
        assertEquals(app.getString(R.string.gift_card_pin_code_invisible), pin.text.toString())
    }
}
