package checkout

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.core.BasketManager
import app.core.MenuCache
import app.core.StoreCache
import app.olo2.OloBasketService
import app.profile.ApplicationUser
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.fiserv.FiServAddCreditCardActivity
import com.seltatix.apps.stock.views.order.checkout.CheckoutFragment
import com.seltatix.apps.stock.views.order.checkout.success.CheckoutSuccessFragment
import com.seltatix.apps.stock.views.order.checkout.success.CheckoutSuccessFragmentArgs
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideAsapFragment
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideScheduledFragment
import com.seltatix.apps.stock.views.order.recent.OrderRecentsFragment
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted
import org.joda.time.DateTime
import java.io.File
import com.seltatix.apps.stock.views.fiserv.PaymentPageWebViewClient
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardActivity
import com.zipscene.mobile.sns.R
import modes.CacheMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import start.HostStartRunner
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import start.StartHarness

/**
 * Checkout and payment (jobs 39 to 44, and the curbside trip of jobs 47 and 48): the checkout screen as the
 * dashboard's nav host opens it (its basket started at a store of the stub server), submitting to the stub server.
 */
@RunWith(HostStartRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class CheckoutJobsTest {
    private lateinit var server: StubServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startServer() {
        server = StubServer(8089).start()
        StartHarness.onboardingDone(app)
        // Crashlytics' handler has no default to hand on to here: a crash is reported by idleUntil instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private var crash: Throwable? = null

    @After
    fun stopServer() = server.stop()

    /** Runs [block] beside the main looper (network calls that post back to it), as the screens do. */
    private fun <T> beside(block: () -> T): T {
        var result: Result<T>? = null
        val worker = Thread { result = runCatching(block) }.apply { start() }
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            worker.join(10)
        }
        return result!!.getOrThrow()
    }

    private fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            crash?.let { throw AssertionError("crashed while waiting for $what", it) }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun signUp(email: String) = start.StartHarness.signUpWithoutFavoriteStore(app, email, "secret1")

    private val galberiaToken get() =
        ((app as DrabeLioApplication).getUserRepo().getCurrentUser() as ApplicationUser).galberiaToken.token

    /** A basket at the first store with its first product, as StartOrderBasketSetup starts it, for [mode]. */
    private fun startBasket(signedIn: Boolean, mode: CheckoutDeliveryMode = CheckoutDeliveryMode.Pickup) = beside {
        val store = StoreCache.getInstance().getStoreById(101, CacheMode.OriginalData)
        val service = OloBasketService()
        val basket = if (signedIn) service.selectStore(store) else service.createBasket(store)
        BasketManager.getInstance().setBasket(service.setDeliveryMode(basket, mode))
        val product = MenuCache.getInstance().loadProductCategories(store, CacheMode.OriginalData, true)
            .flatMap { it.products }.first { it.name == "Veggie Burger" }
        BasketManager.getInstance().addProduct(product, 1, emptyList(), "")
    }

    private class Checkout(val activity: DashboardActivity, val host: NavHostFragment) {
        val fragment get() = host.childFragmentManager.primaryNavigationFragment as Fragment
        val view: View get() = fragment.requireView()
        val cards: RecyclerView get() = view.findViewById(R.id.cardsRecycler)
        fun rows(): List<View> = (0 until cards.childCount).map { cards.getChildAt(it) }
        fun row(text: String): View = rows().first { texts(it).any { t -> t.contains(text, ignoreCase = true) } }
        fun rowsOf(holder: String): List<View> = rows().filter { cards.getChildViewHolder(it).javaClass.simpleName == holder }
        /** Taps the row where it listens: itself, or its shown button (the wallet rows). */
        fun tap(row: View) {
            fun clickable(v: View): View? = if (v.visibility != View.VISIBLE) null else if (v.hasOnClickListeners()) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
            clickable(row)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun openCheckout(): Checkout {
        // The dashboard opens on Home; the basket's checkout replaces it before the first frame.
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).create().start().postCreate(null).resume()
        val activity = controller.get()
        activity.navController.navigate(R.id.nav_checkout)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost) as NavHostFragment
        val checkout = Checkout(activity, host)
        idleUntil("checkout in place of Home") {
            host.childFragmentManager.fragments.singleOrNull()?.let { it is CheckoutFragment && it.view != null } == true
        }
        controller.visible()
        idleUntil("checkout with its payment rows") {
            layout(activity)
            checkout.fragment is CheckoutFragment && checkout.fragment.view != null && checkout.cards.childCount > 0
        }
        layout(activity)
        return checkout
    }

    private fun layout(activity: Activity) {
        val root = activity.window.decorView
        val m = activity.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun submit(checkout: Checkout) {
        checkout.view.findViewById<View>(R.id.processOrder).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the location screen that placing a curbside or pickup order opens ([screen]) with its [button]. */
    private fun answerLocation(checkout: Checkout, screen: Class<out Fragment>, button: Int, picture: String? = null, timeText: Regex? = null) {
        idleUntil("the location screen") { screen.isInstance(checkout.fragment) && checkout.fragment.view != null }
        layout(checkout.activity)
        picture?.let { StartHarness.saveScreen(checkout.activity, File("target/screens"), it) }
        assertTrue(texts(checkout.view).toString(), texts(checkout.view).contains(app.getString(R.string.curbside_location_allow)))
        timeText?.let { assertTrue(it.toString(), it.matches(checkout.view.findViewById<TextView>(R.id.timeText).text)) }
        checkout.view.findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun orderOf(checkout: Checkout) =
        CheckoutSuccessFragmentArgs.fromBundle(checkout.fragment.requireArguments()).checkoutSuccessArguments.recentOrder

    private fun awaitSuccess(checkout: Checkout) =
        idleUntil("the success screen") { checkout.host.childFragmentManager.primaryNavigationFragment is CheckoutSuccessFragment }

    /** The card form's post-back as the hosted page sends it; returns the page's redirect (or JSON when [redirect] is empty). */
    private fun postCardPage(accessToken: String, number: String, redirect: String = "", save: Boolean = true): String {
        val form = mapOf("accessToken" to accessToken, "redirectUrl" to redirect, "nameOnCard" to "Ann Lee",
            "cardNumber" to number, "expiry" to "12/39", "cvv" to "123", "saveCard" to save.toString())
            .entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        val c = URL("http://127.0.0.1:8089/fiserv/page").openConnection() as HttpURLConnection
        c.instanceFollowRedirects = false
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        return if (c.responseCode in 300..399) c.getHeaderField("Location") else c.inputStream.reader().readText()
    }

    /** A card saved earlier through the add-card page (the vault keeps it for the member). */
    private fun saveCardOnServer(number: String) {
        val c = URL("http://127.0.0.1:8089/fiserv/hosted-payment/addCard").openConnection() as HttpURLConnection
        c.setRequestProperty("Galberia_Token", galberiaToken)
        val accessToken = Regex("\"accessToken\":\"([^\"]+)\"").find(c.inputStream.reader().readText())!!.groupValues[1]
        postCardPage(accessToken, number)
    }

    /** The order as the stub server keeps it (its Olo order view), by the id the success screen got. */
    private fun placedOrder(checkout: Checkout): String {
        val args = CheckoutSuccessFragmentArgs.fromBundle(checkout.fragment.requireArguments()).checkoutSuccessArguments
        val c = URL("http://127.0.0.1:8089/olo/orders/" + args.recentOrder.orderId).openConnection() as HttpURLConnection
        assertEquals(200, c.responseCode)
        return c.inputStream.reader().readText()
    }

    /** Hands an activity's result back to the dashboard, which dispatches it to the fragment that asked. */
    private fun returnResult(checkout: Checkout, started: Intent, finished: Activity) {
        assertTrue(finished.isFinishing)
        shadowOf(checkout.activity).receiveResult(started, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        layout(checkout.activity)
    }

    /**
     * Taps "add credit card", opens the card page activity the app starts, and answers its WebView
     * as the hosted page does: the page finishes loading (the app injects its config), the form posts
     * to the stub server, whose redirect the app's client takes.
     */
    private fun addCardThroughPage(checkout: Checkout, number: String, save: Boolean) {
        checkout.tap(checkout.rowsOf("AddCreditCardViewHolder").single())
        val started = shadowOf(checkout.activity).nextStartedActivity
        assertEquals(FiServAddCreditCardActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(FiServAddCreditCardActivity::class.java, started).setup().get()
        val web = page.binding.webView
        idleUntil("the card page") { shadowOf(web).webViewClient is PaymentPageWebViewClient }
        val client = shadowOf(web).webViewClient
        client.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        val script = shadowOf(web).lastEvaluatedJavascript
        fun config(key: String) = Regex("\"$key\": \"([^\"]*)\"").find(script)!!.groupValues[1]
        val redirect = postCardPage(config("accessToken"), number, config("redirectUrl"), save)
        assertTrue(client.shouldOverrideUrlLoading(web, redirect))
        returnResult(checkout, started, page)
    }

    // ---- job 39: signed in ----

    @Test
    fun checkoutSignedInChecksThePhoneThenPlacesTheOrderWithASavedCard() {
        signUp("chk39@example.com")
        saveCardOnServer("4111111111111111")
        startBasket(signedIn = true)
        val checkout = openCheckout()
        val phone = checkout.view.findViewById<EditText>(R.id.checkoutUserPhoneEditText)

        // The user has no phone number: submitting shows the phone error and places nothing.
        checkout.row("1111").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        submit(checkout)
        assertEquals(app.getString(R.string.checkoutPhoneNumberValidationError), phone.error?.toString())
        assertNotNull(BasketManager.getInstance().basket)

        phone.setText("3175550123")
        submit(checkout)
        // In-store pickup asks for location first; skipping places the order without a trip.
        answerLocation(checkout, CurbsideAsapFragment::class.java, R.id.buttonNow)
        awaitSuccess(checkout)
        assertEquals(null, BasketManager.getInstance().basket)
        assertTrue(placedOrder(checkout).contains("Veggie Burger"))
        assertEquals(null, server.tripStatus(orderOf(checkout).oloId))
    }

    // ---- job 40: guest ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun guestCheckoutRefusesABadEmailThenPlacesTheOrder() {
        startBasket(signedIn = false)
        beside { BasketManager.getInstance().setTimeWanted(BasketTimeWanted(DateTime.now().plusDays(1))) }
        val checkout = openCheckout()
        val v = checkout.view
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.guestView).visibility)
        v.findViewById<EditText>(R.id.firstName).setText("Ann")
        v.findViewById<EditText>(R.id.lastName).setText("Lee")
        v.findViewById<EditText>(R.id.emailAddress).setText("ann@example")
        v.findViewById<EditText>(R.id.phoneNumber).setText("3175550123")
        checkout.tap(checkout.rowsOf("PayInStoreViewHolder").single())
        idleUntil("pay in store chosen") { v.findViewById<View>(R.id.processOrder).isEnabled }

        // A bad e-mail: the field shows its error and nothing is placed.
        submit(checkout)
        val emailLayout = v.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.emailAddressLayout)
        assertEquals(app.getString(R.string.validateNeedEmail), emailLayout.error?.toString())
        assertNotNull(BasketManager.getInstance().basket)

        v.findViewById<EditText>(R.id.emailAddress).setText("ann@example.com")
        submit(checkout)
        // A scheduled pickup asks on the scheduled screen.
        answerLocation(checkout, CurbsideScheduledFragment::class.java, R.id.buttonConfirm, "pickup-scheduled-location",
            Regex(app.getString(R.string.order_ready_tomorrow_day_name) + " \\d{1,2}:\\d{2} [AP]M"))
        awaitSuccess(checkout)
        val order = placedOrder(checkout)
        assertTrue(order, order.contains("\"emailaddress\":\"ann@example.com\"") && order.contains("Veggie Burger"))
    }

    @Test
    fun guestCheckoutLinksToSignUpAndLogIn() {
        startBasket(signedIn = false)
        val checkout = openCheckout()
        fun tapButton(text: Int): String? {
            val guest = checkout.view.findViewById<ViewGroup>(R.id.guestView)
            fun find(v: View): View? = if (v is TextView && v.text.toString() == app.getString(text)) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(guest)!!.performClick()
            return shadowOf(checkout.activity).nextStartedActivity?.component?.className
        }
        assertEquals(com.seltatix.drabelio.feature.authentication.signup.SignUpActivity::class.java.name, tapButton(R.string.chk2_guest_sign_up))
        assertEquals(com.seltatix.drabelio.feature.authentication.signin.LogInActivity::class.java.name, tapButton(R.string.chk2_guest_log_in))
    }

    // ---- jobs 47 and 48: a curbside order's trip ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun curbsideOrderWithLocationAllowedStartsItsTripAndImHereMarksItArrived() {
        signUp("chk47@example.com")
        saveCardOnServer("4111111111111111")
        startBasket(signedIn = true, mode = CheckoutDeliveryMode.Curbside)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val checkout = openCheckout()
        checkout.view.findViewById<EditText>(R.id.checkoutUserPhoneEditText).setText("3175550123")
        checkout.row("1111").performClick()
        submit(checkout)
        answerLocation(checkout, CurbsideAsapFragment::class.java, R.id.buttonSchedule, "curbside-asap-location")
        awaitSuccess(checkout)
        val order = orderOf(checkout)
        idleUntil("the order's trip") { server.tripStatus(order.oloId) != null }

        // The recent orders page of the home offers the trip's button; "I'm here" marks the trip arrived.
        StartHarness.allowPatchRequests()
        val home = Robolectric.buildActivity(DashboardActivity::class.java, DashboardActivity.createIntent(app)).setup().get()
        val recents = find(home.supportFragmentManager, OrderRecentsFragment::class.java)
        recents.openRecentOrdersTab()
        val list = recents.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil("the order's row") { list.childCount > 0 && texts(list.getChildAt(0)).any { it.contains("Veggie Burger") } }
        fun header() = list.getChildAt(0).findViewById<View>(R.id.curbsideHeader)
        assertTrue(texts(header()).toString(), texts(header()).contains(app.getString(R.string.curbside_order_on_my_way_cta)))
        header().findViewById<View>(R.id.ctaButton).performClick() // "I'm on my way": tracking starts
        idleUntil("the arrival button") { layout(home); texts(header()).contains("Call the store at (614) 555-0101") }
        header().findViewById<View>(R.id.ctaButton).performClick() // "I'm here"
        idleUntil("the arrival") { server.tripStatus(order.oloId) == "arrived" }
    }

    private fun <T : Fragment> find(fm: androidx.fragment.app.FragmentManager, cls: Class<T>): T {
        fun search(m: androidx.fragment.app.FragmentManager): T? =
            m.fragments.firstNotNullOfOrNull { if (cls.isInstance(it)) cls.cast(it) else search(it.childFragmentManager) }
        idleUntil(cls.simpleName) { search(fm)?.view != null }
        return search(fm)!!
    }

    // ---- job 44: PayPal / Venmo ----

    @Test
    fun payPalIsOfferedAndItsServiceRefusesThePaymentVenmoIsNot() {
        signUp("chk44@example.com")
        startBasket(signedIn = true)
        val checkout = openCheckout()
        // Venmo's rows stay empty: its button row is never shown, its text row only once Venmo is chosen.
        assertTrue(checkout.rowsOf("VenmoViewHolder").all { it.height == 0 })

        // PayPal's row starts the Braintree PayPal flow, whose client refuses the app's tokenization key.
        ShadowLog.clear()
        checkout.tap(checkout.rowsOf("PayPalViewHolder").single())
        idleUntil("PayPal's failure") {
            ShadowLog.getLogs().any { it.type == Log.INFO && it.msg.orEmpty().contains("Tokenization Key") }
        }
        // Nothing was paid: no order can be placed and the basket stays.
        assertFalse(checkout.view.findViewById<View>(R.id.processOrder).isEnabled)
        assertNotNull(BasketManager.getInstance().basket)
    }

    // ---- jobs 41 and 42: new card, gift card ----

    @Test
    fun newCardFromTheCardPageIsShownAndPaysTheOrder() {
        signUp("chk41@example.com")
        startBasket(signedIn = true)
        val checkout = openCheckout()
        checkout.view.findViewById<EditText>(R.id.checkoutUserPhoneEditText).setText("3175550123")
        addCardThroughPage(checkout, "5555555555554444", save = true)
        // The page's brand and last digits, on the new (selected) card row.
        assertTrue(texts(checkout.view).toString(), texts(checkout.view).any { it.contains("MASTERCARD") && it.contains("4444") })

        submit(checkout)
        answerLocation(checkout, CurbsideAsapFragment::class.java, R.id.buttonNow)
        awaitSuccess(checkout)
        // Saved on the order: the vault now keeps the card for this member.
        val c = URL("http://127.0.0.1:8089/fiserv/vaulted-cards").openConnection() as HttpURLConnection
        c.setRequestProperty("Galberia_Token", galberiaToken)
        assertTrue(c.inputStream.reader().readText().contains("4444"))
    }

    @Test
    fun giftCardWithTooLittleBalanceIsRefused() {
        signUp("chk42@example.com")
        startBasket(signedIn = true)
        val checkout = openCheckout()
        checkout.tap(checkout.rowsOf("AddGiftCardViewHolder").single())
        val started = shadowOf(checkout.activity).nextStartedActivity
        assertEquals(AddGiftCardActivity::class.java.name, started.component?.className)
        val add = Robolectric.buildActivity(AddGiftCardActivity::class.java, started).setup().get()
        val form = AddGiftCardActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(add)
            as app.ui.binding2.SecondaryFormBinding
        form.firstInput.setText("6000100010002000")
        form.secondInput.setText("5678")
        form.titleText.performClick()
        idleUntil("the gift card added") { add.isFinishing }
        returnResult(checkout, started, add)

        // $5.00 on the card does not cover the basket: choosing it shows the insufficient-funds dialog.
        checkout.tap(checkout.rowsOf("GiftCardViewHolder").single())
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(texts(dialog.window!!.decorView).contains(app.getString(R.string.insufficientFunds)))
    }

    // ---- job 43: Google Pay ----

    @Test
    fun googlePayIsNotOfferedWhileItsClientIsNotReady() {
        signUp("chk43@example.com")
        startBasket(signedIn = true)
        val checkout = openCheckout()
        // The store takes prepaid payments, but the Google Pay client answers "not ready".
        assertTrue(checkout.rowsOf("GooglePayViewHolder").isEmpty())
        assertTrue(checkout.rowsOf("AddCreditCardViewHolder").isNotEmpty())
        // With nothing chosen the order cannot be placed.
        assertFalse(checkout.view.findViewById<View>(R.id.processOrder).isEnabled)
    }
}

private fun texts(view: View): List<String> {
    val out = mutableListOf<String>()
    fun collect(v: View) {
        if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
    }
    collect(view)
    return out
}
