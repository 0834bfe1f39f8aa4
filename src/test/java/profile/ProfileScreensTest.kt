/*
 * Runs the app's screens end to end under HostStartRunner against a StubServer on port 8089, which
 * both the app and the call helper talk to. The server is started before every test and stopped
 * after it, and StartHarness marks onboarding done before any launch. Most tests launch the start
 * flow to reach the dashboard and click a drawer entry found by its DashboardMenuItem tag. Many of
 * them also sign up while that screen shows. idle runs the main looper's posted work, and await
 * polls a condition with idling and short sleeps so loads against the stub server can land. Server
 * state is seeded or checked through call and the hosted card page, while the add-card tests build
 * the chooser straight from its intent.
 */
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
import com.seltatix.drabelio.feature.paymentmethods.add.AddPaymentMethodActivity
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardActivity
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.CardFormState
import app.core.AuthManager
import app.profile.ApplicationUser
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
 * Jobs 67 to 79 on the screens the app opens: the dashboard's drawer as the start shows it, the add-payment chooser
 * with the intent the checkout builds, and the
 * debug panel the manifest declares.
 */
@RunWith(HostStartRunner::class)
class ProfileScreensTest {
    /**
     * Made fresh in startServer for each test and stopped in stopServer, so no test shares a
     * server with another and the port is released before the next test binds it.
     */
    private lateinit var server: StubServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startServer() {
        // Up before any screen launches, so screens that load from the server find it answering;
        // start() hands back the server itself.
        server = StubServer(8089).start()
        StartHarness.onboardingDone(app)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Runs every task already posted to the main looper, so navigation and fragment work posted by
     * a click has happened before the test looks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The pair's second part is the intent the start flow goes on to, and the !! fails the test if
     * there is none. That activity is built through setup, then idled so its first posted work
     * runs.
     */
    private fun dashboard(): FragmentActivity {
        val (_, next) = StartHarness.launch(app)
        val activity = Robolectric.buildActivity(StartHarness.activityClass(next!!), next).setup().get() as FragmentActivity
        idle()
        return activity
    }

    /**
     * Matched by the tag equal to the menu item, searched from the decor view. The non-null return
     * type makes a missing item fail here instead of at the click.
     */
    private fun drawerItem(activity: FragmentActivity, item: DashboardMenuItem): View =
        activity.window.decorView.findViewWithTag(item)

    @Test
    fun job75_drawerAboutUsOpensThePageInTheBrowser() {
        val activity = dashboard()
        drawerItem(activity, DashboardMenuItem.AboutUs).performClick()
        idle()
        // nextStartedActivity takes the next intent the activity started, so each call moves past
        // the one before.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // A plain view intent for the about-us URL from resources, not a screen inside the app.
        assertEquals(app.getString(R.string.urlAboutUs), started.dataString)
    }

    @Test
    fun job76_drawerInstagramOpensThePageInTheBrowserWithoutTheApp() {
        val activity = dashboard()
        drawerItem(activity, DashboardMenuItem.Instagram).performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // Passing dataString as the message prints the actual URL if the prefix check fails. A web
        // URL means the page opens in the browser.
        assertTrue(started.dataString, started.dataString!!.startsWith("https://www.instagram.com/"))
    }

    /** The intent `adb shell am start -a ACTION` sends, with the activity it resolves to in the merged manifest. */
    private fun fromOutside(action: String, vararg extras: Pair<String, String>): Intent {
        // Each pair becomes a string extra, as am start's extras would.
        val intent = Intent(action).apply { extras.forEach { (key, value) -> putExtra(key, value) } }
        // MATCH_DEFAULT_ONLY resolves only activities whose filter carries the DEFAULT category,
        // as implicit starts require. The !! fails the test if nothing matches.
        val info = app.packageManager.resolveActivity(intent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        // Only exported activities can be started from outside the app.
        assertTrue(info.exported)
        // Pinning the resolved component lets Robolectric build that exact class from the intent.
        return intent.setClassName(info.packageName, info.name)
    }

    @Test
    fun job77_theWebViewLoadsTheGivenPage() {
        // key_title and key_url are the extras the page reads for its title and its URL.
        val intent = fromOutside("com.zipscene.mobile.sns.WEB_VIEW", "key_title" to "Nutrition", "key_url" to app.getString(R.string.urlNutritional))
        assertEquals(com.seltatix.apps.stock.views.webview.WebViewActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(StartHarness.activityClass(intent), intent).setup().get()
        // lastLoadedUrl is the URL the WebView was last told to load.
        assertEquals(app.getString(R.string.urlNutritional), shadowOf(page.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        val title = page.findViewById<TextView>(R.id.title)
        // isShown also requires every ancestor to be visible.
        assertTrue(title.isShown)
        assertEquals("Nutrition", title.text.toString())
    }

    private fun debugPanel(): android.app.Activity {
        val intent = fromOutside("com.zipscene.mobile.sns.DEBUG_PANEL")
        // The action has to resolve to DebugPanelActivity itself and not to another handler.
        assertEquals(DebugPanelActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(StartHarness.activityClass(intent), intent).setup().get()
    }

    @Test
    fun job78_theDebugPanelClearsTheAppsPreferences() {
        val panel = debugPanel()
        idle()
        // The permissions text lists what the app declares, INTERNET among it.
        assertTrue(panel.findViewById<TextView>(R.id.permissionsTextView).text.contains("android.permission.INTERNET"))
        panel.findViewById<View>(R.id.debugLogoutButton).performClick()
        idle()
        assertEquals(app.getString(R.string.data_cleared), ShadowToast.getTextOfLatestToast())
        // The logout button empties the UserDefaults preferences file, onboarding flag included.
        assertFalse(app.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE).contains("ON_BOARDING_COMPLETED_FLAG_KEY"))
    }

    @Test
    fun job79_theDebugPanelOpensTheSharedPreferencesEditor() {
        val panel = debugPanel()
        panel.findViewById<View>(R.id.sharedPrefsBtn).performClick()
        val started = shadowOf(panel).nextStartedActivity
        // The button starts the editor as an activity within the app.
        assertEquals(SharedPrefsActivity::class.java.name, started.component?.className)
        val editor = Robolectric.buildActivity(SharedPrefsActivity::class.java, started).setup().get()
        idle()
        // The screen is saved under target/profile as prefs. The pair's second part must mention
        // the onboarding key, which shows the editor listed it.
        assertTrue(StartHarness.saveScreen(editor, java.io.File("target/profile"), "prefs").second.any { "ON_BOARDING_COMPLETED_FLAG_KEY" in it })
        (findText(editor.window.decorView, "ON_BOARDING_COMPLETED_FLAG_KEY")!!.parent as View).findViewById<View>(R.id.checkBox).performClick()
        // Read with a default of true, so the check passes only if the key is stored and false.
        assertFalse(app.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE).getBoolean("ON_BOARDING_COMPLETED_FLAG_KEY", true))
    }

    /**
     * Polls condition until it holds or 10 seconds of wall time pass. Each round runs the main
     * looper's posted work and sleeps 10 ms so background threads, such as loads from the stub
     * server, can move on. A condition already true returns at once without idling.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * The primary navigation fragment of the nav host's child manager is the destination on show.
     * It is null while the host or a destination is missing.
     */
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

    /**
     * Throws while no one is signed in, so tests read it only after sign-up; job70 waits for a
     * user before its first read.
     */
    private val user get() = DrabeLioApplication.instance.getUserRepo().getCurrentUser()!!

    @Test
    fun job67_theProfileSavesANewFirstName() {
        val view = openSignedIn(DashboardMenuItem.EditProfile, AppProfileFragment::class.java).second.requireView()
        val firstName = view.findViewById<EditText>(R.id.userFirstNameTextLayout)
        // Waiting for the first name that sign-up gave means the profile has loaded before the
        // field is changed.
        await("the user's name") { firstName.text.toString() == "Ann" }
        firstName.setText("Anna")
        view.findViewById<View>(R.id.buttonSave).performClick()
        // The save has to reach the stored user, not just the field.
        await("the saved name") { user.firstName == "Anna" }
    }

    @Test
    fun anEmptyFirstNameShowsItsErrorAndLeavesNothingToSave() {
        val view = openSignedIn(DashboardMenuItem.EditProfile, AppProfileFragment::class.java).second.requireView()
        val firstName = view.findViewById<EditText>(R.id.userFirstNameTextLayout)
        await("the user's name") { firstName.text.toString() == "Ann" }
        firstName.setText("")
        // The error shows on the input layout as soon as the text is cleared, with no save click.
        assertEquals(app.getString(R.string.authentication_validate_need_first_name),
            view.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.userFirstNameInputLayout).error?.toString())
        // An invalid field is no pending change: save stays off.
        assertFalse(view.findViewById<View>(R.id.buttonSave).isEnabled)
        // Nothing was saved, so the stored user keeps the signed-up name.
        assertEquals("Ann", user.firstName)
    }

    @Test
    fun job70_thePromotionalSwitchSubscribesTheUser() {
        // The switch is a CompoundButton, so performClick flips its checked state as a tap would.
        val promo = openSignedIn(DashboardMenuItem.Settings, AppSettingsFragment::class.java).second.requireView().findViewById<View>(R.id.switchPromotional) as android.widget.CompoundButton
        await("the user") { DrabeLioApplication.instance.getUserRepo().getCurrentUser() != null }
        idle()
        // A null subscription counts as false. The test waits for the stored value to flip from
        // whatever it was, so it holds either way.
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
        // The empty state shows once the list load comes back with no addresses.
        await("the empty state") { empty.visibility == View.VISIBLE }
        // Searches the empty state's views depth-first for the TextView with the call-to-action
        // text, the same walk findText makes.
        val cta = (empty as ViewGroup).let { group ->
            fun find(v: View): View? = if (v is TextView && v.text.toString() == app.getString(R.string.no_saved_address_cta)) v
                else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } else null
            find(group)!!
        }
        cta.performClick()
        // The CTA moves the dashboard's nav host to the order tab.
        assertEquals(R.id.nav_dashboard_order, Navigation.findNavController(activity, R.id.fragmentNavigationHost).currentDestination?.id)
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; returns null if
     * there is none.
     */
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
        // The confirmation is the only DialogFragment in the activity's own fragment manager.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        findText(dialog.requireDialog().window!!.decorView, app.getString(R.string.confirmationOk))!!.performClick()
        // Confirming sends the reset and signs the user out.
        await("the sign-out") { DrabeLioApplication.instance.getUserRepo().getCurrentUser() == null }
        var home: Intent? = null
        // Each poll takes the next started intent, so earlier ones are passed over until the
        // dashboard's comes.
        await("the home page") { home = shadowOf(activity).nextStartedActivity; home?.component?.className == DashboardActivity::class.java.name }
        // The dashboard is opened on its home page.
        assertEquals(DashboardActivity.DashboardPage.HOME, home!!.getSerializableExtra("arg_key_page_number"))
    }

    @Test
    fun job69_cancelAccountWritesAnEmailToSupport() {
        val (activity, profile) = openSignedIn(DashboardMenuItem.EditProfile, AppProfileFragment::class.java)
        profile.requireView().findViewById<View>(R.id.cancelAccountBtn).performClick()
        // Cancelling the account opens a chooser that wraps the email intent, not the email app
        // directly.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // A mailto URI that begins with the support address from resources; anything after it is
        // not checked.
        assertTrue(email.dataString!!.startsWith("mailto:" + app.getString(R.string.profile_support_email_address)))
    }

    @Test
    fun job72_noSavedPaymentMethodsLeadToTheOrderTab() {
        val (activity, _) = openSignedIn(DashboardMenuItem.ManagePayments, ManagePaymentMethodsFragment::class.java)
        drawerItem(activity, DashboardMenuItem.ManagePayments).performClick()
        idle()
        val empty = current(activity)!!.requireView().findViewById<View>(R.id.emptyState)
        await("the empty state") { empty.visibility == View.VISIBLE }
        // The empty state's CTA, found by its text, leads to the order tab.
        findText(empty, app.getString(R.string.no_saved_payment_cta))!!.performClick()
        assertEquals(R.id.nav_dashboard_order, Navigation.findNavController(activity, R.id.fragmentNavigationHost).currentDestination?.id)
    }

    @Test
    fun job73_giftCardDetailsShowTheNumberAndBalanceAndRevealThePin() {
        val (activity, _) = openSignedIn(DashboardMenuItem.ManagePayments, ManagePaymentMethodsFragment::class.java)
        // As a tapped gift card row opens it (a gift card of the stub server's data).
        val card = AppGiftCardPaymentMethod("gc-1", "6000100010002000", "5678", "2000", 5.0)
        // Navigates with the generated direction, so the card reaches the details screen as its
        // argument.
        Navigation.findNavController(activity, R.id.fragmentNavigationHost).navigate(ManagePaymentMethodsFragmentDirections.actionToGiftCardDetailsPage(card))
        await("the details") { current(activity) is GiftCardDetailsFragment }
        val view = current(activity)!!.requireView()
        assertEquals("6000100010002000", view.findViewById<TextView>(R.id.textCardNumber).text.toString())
        // The 5.0 balance is shown as money with two decimals.
        assertEquals("Balance: $5.00", view.findViewById<TextView>(R.id.textCardBalance).text.toString())
        val pin = view.findViewById<TextView>(R.id.textCardPin)
        assertEquals(app.getString(R.string.gift_card_pin_code_invisible), pin.text.toString())
        // Each tap on the PIN container toggles between the hidden text and the text with the PIN
        // filled in.
        view.findViewById<View>(R.id.containerPinCode).performClick()
        assertEquals(app.getString(R.string.gift_card_pin_code_visible, "5678"), pin.text.toString())
        view.findViewById<View>(R.id.containerPinCode).performClick()
        assertEquals(app.getString(R.string.gift_card_pin_code_invisible), pin.text.toString())
    }

    /** One call to the stub server as the back end's other clients make it; returns the answer's text. */
    private fun call(method: String, path: String, json: String? = null, header: Pair<String, String>? = null): String {
        val c = java.net.URL("http://127.0.0.1:8089$path").openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        header?.let { c.setRequestProperty(it.first, it.second) }
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        assertTrue("$path answered ${c.responseCode}: ${c.errorStream?.reader()?.readText()}", c.responseCode in 200..299)
        return c.inputStream.reader().readText()
    }

    /**
     * Only the rows the RecyclerView has laid out as children, not every adapter item.
     */
    private fun rows(list: androidx.recyclerview.widget.RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * A signed-up user with a complete profile (a favourite store) opens the app; waits for the
     * ordering token the app's user observer hands on.
     */
    private fun signedInDashboard(email: String): FragmentActivity {
        StartHarness.signUp(app, email, "secret1", "DT-101")
        val activity = dashboard()
        await("ordering token") { runCatching { AuthManager.getInstance().getAuthToken("olo") }.getOrNull() != null }
        return activity
    }

    /** An earlier delivery order of the user's at the downtown store saved its address ("12 Elm St") on the server. */
    private fun saveAddressWithAnOrder(token: String) {
        val basket = com.google.gson.JsonParser.parseString(call("POST", "/olo/baskets/create", """{"vendorid": 101, "authtoken": "$token"}"""))
            .asJsonObject.get("id").asString
        call("POST", "/olo/baskets/$basket/products/batch", """{"products": [{"productid": 2002, "quantity": 4}]}""")
        call("PUT", "/olo/baskets/$basket/deliveryaddress", """{"streetaddress": "12 Elm St", "city": "Columbus", "zipcode": "43215"}""")
        call("POST", "/drabelio/baskets/$basket/submit", """{"usertype": "user", "authtoken": "$token", "billingmethod": "creditcard",
            "cardnumber": "4111111111111111", "expirymonth": 12, "expiryyear": 2039, "cvv": "123"}""")
    }

    /**
     * The addresses screen's loads (its view model's and its view's) have landed: the spinner is off
     * and the listed addresses have stopped changing for a second.
     */
    private fun awaitAddressesSettled(fragment: Fragment) {
        val model = androidx.lifecycle.ViewModelProvider(fragment)[com.seltatix.apps.stock.views.profile.addresses.ManageAddressesViewModel::class.java]
        val refresh = fragment.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        var last: Any? = model.addresses.value
        var since = System.currentTimeMillis()
        await("the addresses settled") {
            val now = model.addresses.value
            if (now !== last || refresh.isRefreshing) { last = now; since = System.currentTimeMillis() }
            now != null && System.currentTimeMillis() - since > 1000
        }
    }

    @Test
    fun job71_aSavedAddressIsListedAndDeletingItRemovesItOnTheServer() {
        val activity = signedInDashboard("addr71@example.com")
        val token = AuthManager.getInstance().getAuthToken("olo")
        saveAddressWithAnOrder(token)
        drawerItem(activity, DashboardMenuItem.ManageAddresses).performClick()
        await("the addresses screen") { current(activity) is ManageAddressesFragment }
        val fragment = current(activity)!!
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // The row shows the saved address as street, city and zip joined with commas.
        await("the saved address") { rows(list).any { findText(it, "12 Elm St, Columbus, 43215") != null } }
        awaitAddressesSettled(fragment)

        // single() also checks that exactly one address is listed.
        rows(list).single().findViewById<View>(R.id.removeBtn).performClick()
        idle()
        // This confirm dialog lives in the fragment's child manager, not the activity's.
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        findText(dialog.requireDialog().window!!.decorView, app.getString(R.string.message_confirmation_address_confirm))!!.performClick()
        await("the empty list") { fragment.requireView().findViewById<View>(R.id.emptyState).visibility == View.VISIBLE }
        assertEquals(0, list.adapter!!.itemCount)
        // Gone on both sides: the adapter is empty and the server's list has no Elm entry.
        assertFalse(call("GET", "/olo/users/$token/userdeliveryaddresses").contains("Elm"))
    }

    /**
     * Throws while there is no user or token, which is why the payments test waits on it with
     * runCatching.
     */
    private val galberiaToken get() = (user as ApplicationUser).galberiaToken.token

    /** A card saved through the hosted add-card page: the page's post-back, as the card page's form sends it, vaults it. */
    private fun saveCardThroughThePage(number: String) {
        // The page is fetched with the user's token header. Its accessToken is cut out of the page
        // text by regex and sent back in the form.
        val page = call("GET", "/fiserv/hosted-payment/addCard", header = "Galberia_Token" to galberiaToken)
        val accessToken = Regex("\"accessToken\":\"([^\"]+)\"").find(page)!!.groupValues[1]
        // Values are URL-encoded and joined with &, the shape of a form post body.
        val form = mapOf("accessToken" to accessToken, "redirectUrl" to "", "nameOnCard" to "Ann Lee", "cardNumber" to number,
            "expiry" to "12/39", "cvv" to "123", "saveCard" to "true")
            .entries.joinToString("&") { "${it.key}=${java.net.URLEncoder.encode(it.value, "UTF-8")}" }
        val c = java.net.URL("http://127.0.0.1:8089/fiserv/page").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        // A reply without tokenId fails the test.
        assertTrue(c.inputStream.reader().readText().contains("tokenId"))
    }

    /**
     * The decor view of the single DialogFragment in the fragment's child manager; fails if there
     * is none or more than one.
     */
    private fun dialogOf(fragment: Fragment) = fragment.childFragmentManager.fragments
        .filterIsInstance<androidx.fragment.app.DialogFragment>().single().requireDialog().window!!.decorView

    @Test
    fun job72_savedCardAndGiftCardAreListedTheCardIsDeletedAndTheGiftCardWithABalanceIsKept() {
        val activity = signedInDashboard("pay72@example.com")
        // Waits for the user's token before the card and the gift card are added with it.
        await("the loyalty token") { runCatching { galberiaToken }.getOrNull() != null }
        saveCardThroughThePage("4111111111111111")
        // The gift card is added on the server directly, with the token as a bearer header.
        call("POST", "/galberia/gift_cards?client=app&design_id=1&card_number=6000100010001000&epin=1234&name=Gift",
            header = "Authorization" to "Bearer $galberiaToken")

        drawerItem(activity, DashboardMenuItem.ManagePayments).performClick()
        await("the payment methods screen") { current(activity) is ManagePaymentMethodsFragment }
        // The screen as it stands at each look (its view may be made again while it loads).
        fun fragment() = current(activity)!!
        fun list() = fragment().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        val cardText = app.getString(R.string.debit_card_ending_in, "1111")
        // Both texts come from the string resources the rows use, so rows are matched on exactly
        // what they show.
        val giftText = app.getString(R.string.gift_card_name_text, "1000", 25.0)
        fun row(text: String) = rows(list()).firstOrNull { findText(it, text) != null }
        var pulled = System.currentTimeMillis()
        await("the card and the gift card") {
            val refresh = fragment().requireView() as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
            // A load that ended without them is pulled again, as the user would.
            if (!refresh.isRefreshing && System.currentTimeMillis() - pulled > 3000) {
                pulled = System.currentTimeMillis()
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
                    .apply { isAccessible = true }.get(refresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
            }
            row(cardText) != null && row(giftText) != null
        }

        // $25 on the gift card: removing it is refused.
        row(giftText)!!.findViewById<View>(R.id.removeGiftCard).performClick()
        idle()
        assertTrue(findText(dialogOf(fragment()), app.getString(R.string.impossible_remove_unempty_gift_card_header)) != null)
        findText(dialogOf(fragment()), app.getString(R.string.impossible_remove_unempty_gift_card_cta))!!.performClick()
        idle()

        // Removing the card asks for confirmation, and its primary CTA deletes the card.
        row(cardText)!!.findViewById<View>(R.id.removeCreditCard).performClick()
        idle()
        findText(dialogOf(fragment()), app.getString(R.string.message_confirmation_payment_method_delete_primary_cta))!!.performClick()
        await("the card gone") { row(cardText) == null }
        assertTrue(row(giftText) != null)
        // On the server, no vaulted card contains 1111 any more, while the gift card is still on
        // the account.
        assertFalse(call("GET", "/fiserv/vaulted-cards", header = "Galberia_Token" to galberiaToken).contains("1111"))
        assertTrue(call("GET", "/galberia/gift_cards?client=app", header = "Authorization" to "Bearer $galberiaToken").contains("6000100010001000"))
    }

    @Test
    fun job74_theChooserOpensTheCardFormWhichRefusesABadNumberAndHandsBackTheCard() {
        // The chooser with the intent the app builds from the store's payments config (cards and
        // gift cards taken, no billing address asked).
        val intent = AddPaymentMethodActivity.createIntent(app, AddPaymentMethodActivity.Arguments(true, true, false))
        val chooser = Robolectric.buildActivity(AddPaymentMethodActivity::class.java, intent).setup().get()
        // The left panel starts the card form for a result.
        chooser.binding.leftPanel.performClick()
        // Holds the intent and request code, so the form can be built from that intent and its
        // result fed back.
        val started = shadowOf(chooser).nextStartedActivityForResult
        val form = Robolectric.buildActivity(AddCreditCardActivity::class.java, started.intent).setup().get()
        val number = form.findViewById<EditText>(R.id.add_card_number)
        number.setText("4111 1111 1111 1112")
        form.findViewById<EditText>(R.id.add_card_expiry).setText("12/39")
        form.findViewById<EditText>(R.id.add_card_cvv).setText("123")
        form.findViewById<EditText>(R.id.add_card_zip).setText("43215")
        form.findViewById<View>(R.id.add_card_submit).performClick()
        idle()
        // The Luhn check fails: the number shows its error and the form stays open.
        assertEquals(app.getString(R.string.pay_error_card_number), number.error?.toString())
        assertFalse(form.isFinishing)

        number.setText("4111 1111 1111 1111")
        form.findViewById<View>(R.id.add_card_submit).performClick()
        idle()
        // A valid number finishes the form with a result.
        assertTrue(form.isFinishing)
        // The form's result code and data are handed to the chooser as if the form had returned.
        shadowOf(chooser).receiveResult(started.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        assertTrue(chooser.isFinishing)
        @Suppress("DEPRECATION")
        val card = shadowOf(chooser).resultIntent.getSerializableExtra(AddCreditCardActivity.RESULT_KEY) as CardFormState
        // The spaces typed in the number are gone, the brand is Visa, and 12/39 is read as the
        // year 2039.
        assertEquals("4111111111111111", card.cardNumber)
        assertEquals(payment.card.CardBrand.Visa, card.cardType)
        assertEquals(2039, card.expiryYear)
    }

    @Test
    fun anAddressAlreadyGoneFromTheServerShowsItsErrorAndStaysListed() {
        val activity = signedInDashboard("addr71b@example.com")
        val token = AuthManager.getInstance().getAuthToken("olo")
        saveAddressWithAnOrder(token)
        drawerItem(activity, DashboardMenuItem.ManageAddresses).performClick()
        await("the addresses screen") { current(activity) is ManageAddressesFragment }
        val fragment = current(activity)!!
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        val refresh = fragment.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        await("the saved address") { rows(list).size == 1 }
        awaitAddressesSettled(fragment)
        // Removed elsewhere (another device) once the screen has its list.
        val id = com.google.gson.JsonParser.parseString(call("GET", "/olo/users/$token/userdeliveryaddresses"))
            .asJsonObject.getAsJsonArray("deliveryaddresses")[0].asJsonObject.get("id").asLong
        // Deleted directly on the server, so the screen's list still shows it.
        call("DELETE", "/olo/users/$token/userdeliveryaddresses/$id")

        rows(list).single().findViewById<View>(R.id.removeBtn).performClick()
        idle()
        findText(dialogOf(fragment), app.getString(R.string.message_confirmation_address_confirm))!!.performClick()
        // The error dialog names the missing id; ShadowDialog gives the latest dialog shown.
        await("the error") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { findText(it.window!!.decorView, "Delivery address $id was not found") } != null }
        await("the spinner off") { !refresh.isRefreshing }
        // After the failure the spinner stops and the address stays in the adapter.
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun aStoreAskingForTheBillingAddressMakesTheCardFormRefuseAnEmptyCity() {
        // Third flag true: the form asks for the billing address, so the city field is visible.
        val intent = AddPaymentMethodActivity.createIntent(app, AddPaymentMethodActivity.Arguments(true, true, true))
        val chooser = Robolectric.buildActivity(AddPaymentMethodActivity::class.java, intent).setup().get()
        chooser.binding.leftPanel.performClick()
        val form = Robolectric.buildActivity(AddCreditCardActivity::class.java, shadowOf(chooser).nextStartedActivityForResult.intent).setup().get()
        val city = form.findViewById<EditText>(R.id.add_card_city)
        assertEquals(View.VISIBLE, city.visibility)
        form.findViewById<EditText>(R.id.add_card_number).setText("4111111111111111")
        form.findViewById<EditText>(R.id.add_card_expiry).setText("12/39")
        form.findViewById<EditText>(R.id.add_card_cvv).setText("123")
        form.findViewById<EditText>(R.id.add_card_zip).setText("43215")
        form.findViewById<EditText>(R.id.add_card_address).setText("12 Elm St")
        form.findViewById<EditText>(R.id.add_card_state).setText("OH")
        form.findViewById<View>(R.id.add_card_submit).performClick()
        idle()
        // The city is the only field left empty; its error shows and the form stays open.
        assertEquals(app.getString(R.string.pay_error_city), city.error?.toString())
        assertFalse(form.isFinishing)
    }
}
