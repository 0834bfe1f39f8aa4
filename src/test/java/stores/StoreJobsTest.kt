package stores

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import api.client.NavActions
import app.core.MenuCache
import androidx.test.core.app.ApplicationProvider
import app.core.BasketManager
import app.delivery2.FulfillmentMode
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.home.order.SelectStoreTab
import com.seltatix.apps.stock.views.order.checkout.success.CheckoutSuccessFragmentArgs
import com.zipscene.mobile.sns.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.HostStartRunner
import start.StartHarness
import stubserver.StubServer
import java.time.Duration

/**
 * Jobs 13 to 23 from the Order tab of the dashboard the app's start opens, against the stand-in
 * server: the stores near the device or a searched place, a store's details and call, starting an
 * order at a store, its handoff mode and time up to the menu, and leaving (or keeping) that order;
 * a guest's delivery order goes on through checkout, where the store's delivery minimum applies.
 */
@RunWith(HostStartRunner::class)
class StoreJobsTest {
    /**
     * A new server for each test, started in startServer and stopped in stopServer.
     */
    private lateinit var server: StubServer
    /**
     * Read afresh on each use, so it is always the current test's Application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startServer() {
        server = StubServer(8089).start()
        // A failure on the main looper fails the test with its own trace.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> throw e }
    }

    @After
    fun stopServer() {
        // Removes the rethrowing handler so it does not stay on this thread after the test.
        Thread.currentThread().uncaughtExceptionHandler = null
        // The basket is held by a process-wide singleton; clearing it keeps one test's basket out
        // of the next, which matters for the null and store-id checks. The safe call skips this
        // when getInstance returns null.
        BasketManager.getInstance()?.clear()
        server.stop()
    }

    @Test
    fun job13_orderTabListsTheStoresNearTheDevice() {
        val activity = openOrderTab()
        awaitText(activity, "100 Main St")
        // Saves a screenshot and the visible texts under target/screens/stores as order-tab.
        dump(activity, "order-tab")
    }

    @Test
    fun job16_tappingAStoreCardShowsTheStoreDetails() {
        val activity = openOrderTab()
        // The returned view is the card's own view, so a click on it reaches the card's tap
        // handler rather than the address text.
        val card = awaitCard(activity, "100 Main St")
        card.performClick()
        awaitDestination(activity, R.id.nav_store_details)
        val title = awaitView<TextView>(activity, R.id.tv_title) { it.text.isNotEmpty() }
        dump(activity, "store-details")
        assertEquals("Stub Eats Downtown", title.text.toString())
        // The distance follows from openOrderTab's default fix and the store's position as the
        // server returns it.
        assertEquals("0.1 miles away", activity.findViewById<TextView>(R.id.milesAwayTextView).text.toString())
    }

    @Test
    fun job19_startingAnOrderCreatesTheBasketAndOpensHandoffSelection() {
        val activity = openOrderTab()
        val card = awaitCard(activity, "100 Main St")
        // The card's button starts an order; tapping the card itself opens the details, as in
        // job16.
        card.findViewById<View>(R.id.button).performClick()
        awaitDestination(activity, R.id.navStartOrderHandoffSelection)
        dump(activity, "handoff")
        // 101 is the same vendor id that StoreFavoritesTest posts to create a basket at the
        // Downtown store.
        assertEquals(101L, BasketManager.getInstance().basket.store.storeId.toLong())
    }


    @Test
    fun job15_aGuestTappingTheHeartGetsTheLogInPrompt() {
        val activity = openOrderTab()
        // No member has signed in during this test, so the heart's click is a guest's.
        awaitCard(activity, "100 Main St").findViewById<View>(R.id.image).performClick()
        // Runs the main looper's pending work so the prompt's dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        // Every TextView in the dialog's window, shown or not, is collected so the failure message
        // can list them.
        val shown = views(dialog.window!!.decorView).filter { it is TextView }.map { (it as TextView).text.toString() }.toList()
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.store_login_or_sign_up_save_favorite_locations)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun job21_22_aGuestsDeliveryOrderToASearchedAddressReachesTheMenuAndIsPlaced() {
        val activity = openOrderTab()
        // The Order tab on its Delivery page, as the app's "start order" with that tab opens it.
        Navigation.findNavController(activity, R.id.fragmentNavigationHost)
            .navigate(R.id.nav_action_global_start_order, android.os.Bundle().apply { putSerializable("handOffMode", SelectStoreTab.Delivery) })
        awaitDestination(activity, R.id.nav_start_order)
        awaitView<View>(activity, R.id.autocompleteEditText) { true }.performClick()
        // Robolectric only records the autocomplete activity that was asked for. The test builds
        // that activity from the recorded intent and then feeds its result back by hand.
        val search = shadowOf(activity).nextStartedActivityForResult
        val autocomplete = Robolectric.buildActivity(StartHarness.activityClass(search.intent), search.intent).setup().get()
        // Setting the text runs the place query; the list fills once the server has answered.
        autocomplete.findViewById<TextView>(R.id.editText).text = "250 River"
        val list = autocomplete.findViewById<ViewGroup>(R.id.recyclerView)
        await("places listed") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        // Picking a place finishes the autocomplete activity with its result intent.
        assertTrue(autocomplete.isFinishing)
        // Delivers that result to the dashboard as if the autocomplete had returned it, which
        // moves the flow on to time selection.
        shadowOf(activity).receiveResult(search.intent, android.app.Activity.RESULT_OK, shadowOf(autocomplete).resultIntent)
        awaitDestination(activity, R.id.navStartOrderTimeSelection)
        // ASAP: the new, empty delivery basket validates and the menu opens.
        awaitView<View>(activity, R.id.timeSelectionAsapContainer) { it.isEnabled }.performClick()
        // The continue button is taken as soon as it is shown; the ASAP choice above has already
        // been made.
        awaitView<View>(activity, R.id.continueCTA) { true }.performClick()
        awaitDestination(activity, R.id.nav_menu)
        dump(activity, "delivery-menu")
        val basket = BasketManager.getInstance().basket
        assertEquals(101L, basket.store.storeId.toLong())
        // In the app's FulfillmentMode, delivery comes out as DISPATCH.
        assertEquals(FulfillmentMode.DISPATCH, basket.deliveryMode.deliveryModeType)
        // DeliveryAddressSnapshot joins the (empty) building before the street with a space.
        assertEquals("250 River Rd", basket.deliveryAddress.streetAddress.trim())

        // A burger (8.99) is under the store's 10.00 minimum: checkout shows the server's message.
        add("Veggie Burger")
        // The basket screen is opened directly with the app's own nav action rather than through a
        // menu button.
        Navigation.findNavController(activity, R.id.fragmentNavigationHost).navigate(NavActions.openBasketAction())
        awaitView<View>(activity, R.id.checkoutButton) { it.isEnabled }.performClick()
        var dialog: app.dialogs.ToolkitDialog? = null
        await("the basket's error dialog") {
            // The dialog is searched for two child levels below the activity's fragments, and only
            // one whose dialog is showing counts.
            dialog = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<app.dialogs.ToolkitDialog>().firstOrNull { it.dialog?.isShowing == true }
            dialog != null
        }
        val window = dialog!!.dialog!!.window!!.decorView
        val shown = views(window).filter { it is TextView }.map { (it as TextView).text.toString() }.toList()
        // The minimum is shown as 10.0 because the server's message formats it that way; the
        // burger alone comes to 8.99.
        assertTrue(shown.toString(), shown.contains("Delivery orders need a subtotal of at least 10.0"))
        // The dialog's own window is measured 320 wide and saved as delivery-minimum.png.
        saveView(window, "delivery-minimum")
        // Dismissed first so the back press below goes to the basket screen and not to the dialog.
        dialog!!.dismiss()
        // With onion rings (3.99) too the guest's order is placed, for delivery to that address.
        activity.onBackPressedDispatcher.onBackPressed()
        // Going back from the basket must land on the menu before the second product can be added
        // there.
        awaitDestination(activity, R.id.nav_menu)
        add("Onion Rings")
        Navigation.findNavController(activity, R.id.fragmentNavigationHost).navigate(NavActions.openBasketAction())
        awaitView<View>(activity, R.id.checkoutButton) { it.isEnabled }.performClick()
        awaitDestination(activity, R.id.nav_checkout)
        // The layout pass runs on every poll so that the checkout's views get laid out while the
        // test waits for them.
        awaitView<EditText>(activity, R.id.firstName) { layout(activity); true }.setText("Ann")
        activity.findViewById<EditText>(R.id.lastName).setText("Lee")
        activity.findViewById<EditText>(R.id.emailAddress).setText("ann@example.com")
        activity.findViewById<EditText>(R.id.phoneNumber).setText("3175550123")
        // A RecyclerView creates its rows only during layout, so childCount stays 0 until layout
        // has run.
        val payments = awaitView<RecyclerView>(activity, R.id.cardsRecycler) { layout(activity); it.childCount > 0 }
        (0 until payments.childCount).map { payments.getChildAt(it) }
            .single { payments.getChildViewHolder(it).javaClass.simpleName == "PayInStoreViewHolder" }.performClick()
        awaitView<View>(activity, R.id.processOrder) { it.isEnabled }.performClick()
        awaitDestination(activity, R.id.nav_checkout_success)
        // The NavHostFragment's primary navigation fragment is the destination now on screen, here
        // the success screen.
        val success = (activity.supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        val orderId = CheckoutSuccessFragmentArgs.fromBundle(success.requireArguments()).checkoutSuccessArguments.recentOrder.orderId
        // Reads the order back from the server by id, so the check is on what was placed and not
        // on what the app shows.
        val order = java.net.URL("http://127.0.0.1:8089/olo/orders/$orderId").readText()
        // Either mode name is accepted. The body must also name the searched street and the second
        // product.
        assertTrue(order, Regex("\"deliverymode\":\"(delivery|dispatch)\"").containsMatchIn(order) && order.contains("250 River Rd") && order.contains("Onion Rings"))
    }

    /** [name] into the basket, as the menu's product screen adds it (beside the main looper, whose answers it waits for). */
    private fun add(name: String) {
        // Holds either the worker's result or its failure, so the test thread can rethrow it.
        var result: Result<Any>? = null
        // addProduct runs on a worker thread so that the test thread stays free to idle the main
        // looper through await while addProduct waits.
        val worker = Thread { result = runCatching {
            val m = BasketManager.getInstance()
            // Takes the first product whose name matches exactly among the basket store's menu; if
            // none matches, first throws and the failure is captured in result.
            m.addProduct(MenuCache.getInstance().getProducts(m.basket.store).first { it.name == name }, 1, emptyList(), "")
        } }.apply { start() }
        // If the worker never finishes, this fails after await's 10 seconds.
        await("$name added") { !worker.isAlive }
        // Rethrows the worker's failure on the test thread, so the test fails with the worker's
        // own exception.
        result!!.getOrThrow()
    }

    @Test
    fun job20_22_pickupThenAsapReachesTheMenu() {
        val activity = reachTheMenu()
        val basket = BasketManager.getInstance().basket
        assertEquals(FulfillmentMode.PICKUP, basket.deliveryMode.deliveryModeType)
        // A null timeWanted is how an ASAP order shows on the basket.
        assertEquals(null, basket.timeWanted)
    }

    @Test
    fun job23_discardingTheOrderOnTheMenuEndsTheBasket() {
        val activity = reachTheMenu()
        // The primary button is Discard, which askToLeaveTheMenu has already checked.
        askToLeaveTheMenu(activity).findViewById<TextView>(R.id.panelPrimaryButton).performClick()
        awaitDestination(activity, R.id.nav_dashboard_home)
        // Discarding sets the singleton's basket to null, not merely empty.
        assertEquals(null, BasketManager.getInstance().basket)
    }

    @Test
    fun job23_keepingTheOrderStaysOnTheMenuWithTheBasket() {
        val activity = reachTheMenu()
        // Kept so the check below can prove that the same basket survives, not just that some
        // basket exists.
        val basketId = BasketManager.getInstance().basket.basketId
        askToLeaveTheMenu(activity).findViewById<TextView>(R.id.panelSecondaryButton).performClick()
        // Runs the dialog's dismissal and any navigation it posts before the state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_menu, Navigation.findNavController(activity, R.id.fragmentNavigationHost).currentDestination?.id)
        assertEquals(basketId, BasketManager.getInstance().basket?.basketId)
        // Keeping the order must also close the prompt, so no ToolkitDialog is left among the
        // fragments.
        assertTrue(activity.supportFragmentManager.fragments.none { it is app.dialogs.ToolkitDialog })
    }

    @Test
    fun job14_aPlaceSearchedOnTheOrderTabListsTheStoresThere() {
        val activity = openOrderTab()
        // The nearby list is loaded first, so the later card can only come from the search around
        // the chosen place.
        awaitText(activity, "100 Main St")
        awaitView<View>(activity, R.id.autocompleteEditText) { true }.performClick()
        val search = shadowOf(activity).nextStartedActivityForResult
        val autocomplete = Robolectric.buildActivity(StartHarness.activityClass(search.intent), search.intent).setup().get()
        autocomplete.findViewById<TextView>(R.id.editText).text = "4600 Airport"
        val list = autocomplete.findViewById<ViewGroup>(R.id.recyclerView)
        await("places listed") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        shadowOf(activity).receiveResult(search.intent, android.app.Activity.RESULT_OK, shadowOf(autocomplete).resultIntent)
        // The Airport store lies outside the area around the device; the search around the place lists it.
        awaitListedCard(activity, "4600 Airport Dr, Columbus")
        dump(activity, "order-tab-searched")
    }

    @Test
    fun job17_theCallButtonOfAClosedStoresCardDialsTheStore() {
        // The device near the Airport store, which takes no orders: its card's button offers a call instead.
        val activity = openOrderTab(latitude = 39.9975, longitude = -82.8925)
        val card = awaitListedCard(activity, "4600 Airport Dr, Columbus")
        val button = card.findViewById<TextView>(R.id.button)
        // For a store that takes no orders, the card's order button shows the unavailable text
        // instead.
        assertEquals(activity.getString(R.string.unavailable_store_cta), button.text.toString())
        button.performClick()
        // The dial intent is recorded by Robolectric rather than started, so its action and number
        // can be read here.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_DIAL, dial.action)
        // Uri.decode undoes any percent-encoding of the number's spaces and brackets in the Uri's
        // string.
        assertEquals("tel:(614) 555-0103", android.net.Uri.decode(dial.data.toString()))
    }

    /** The toolbar's back arrow on the menu asks before the order in progress is dropped: the dialog's view. */
    private fun askToLeaveTheMenu(activity: DashboardActivity): View {
        val toolbar = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // The back arrow is taken as the first shown ImageButton in the toolbar, searched depth
        // first.
        views(toolbar).first { it is android.widget.ImageButton && it.isShown }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if no ToolkitDialog is open or if more than one is.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<app.dialogs.ToolkitDialog>().single()
        // Confirms that the primary button is Discard, so callers can rely on primary to discard
        // and secondary to keep.
        assertEquals(activity.getString(R.string.basketDeleteDiscard), dialog.requireView().findViewById<TextView>(R.id.panelPrimaryButton).text.toString())
        return dialog.requireView()
    }

    /** Job 19's start at the Downtown store, then in-store pickup and ASAP, as far as the menu. */
    private fun reachTheMenu(): DashboardActivity {
        val activity = openOrderTab()
        awaitCard(activity, "100 Main St").findViewById<View>(R.id.button).performClick()
        awaitDestination(activity, R.id.navStartOrderHandoffSelection)
        awaitView<View>(activity, R.id.handoffSelectionInStoreContainer) { true }.performClick()
        awaitView<View>(activity, R.id.continueCTA) { true }.performClick()
        val nav = Navigation.findNavController(activity, R.id.fragmentNavigationHost)
        // The handoff flow may reach either of the two time-selection destinations, so both ids
        // are accepted; the message includes the destination at the time of the call.
        await("time selection (at ${nav.currentDestination})") {
            nav.currentDestination?.id in setOf(R.id.navStartOrderTimeSelection, R.id.nav_start_order_time_selection) }
        awaitView<View>(activity, R.id.timeSelectionAsapContainer) { it.isEnabled }.performClick()
        awaitView<View>(activity, R.id.continueCTA) { true }.performClick()
        awaitDestination(activity, R.id.nav_menu)
        return activity
    }

    /**
     * The texts in the failure message are gathered once, when await is called, so they show the
     * screen as it was when the wait began.
     */
    private fun awaitText(activity: DashboardActivity, text: String) =
        await("\"$text\" shown in ${texts(activity)}") { texts(activity).any { it.contains(text) } }

    private fun awaitCard(activity: DashboardActivity, address: String): View {
        awaitText(activity, address)
        // The first shown TextView that contains the address, in depth-first order, is taken as
        // the card's link.
        val link = views(activity.window.decorView).first { it.isShown && it is TextView && it.text.contains(address) }
        var card: View = link
        // Walks up from the link until its parent is a LocationCardView and stops on the child
        // just below it.
        while ((card.parent as View).javaClass.simpleName != "LocationCardView") card = card.parent as View
        return card // the card's own view, where the card's taps are set
    }

    /** The card of the store at [address], scrolling the shown store list until it comes into view. */
    private fun awaitListedCard(activity: DashboardActivity, address: String): View {
        var link: View? = null
        await("\"$address\" listed") {
            (activity.findViewById<View?>(R.id.pager)?.let { views(it) } ?: emptySequence()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().filter { it.isShown }.any { list ->
                (0 until (list.adapter?.itemCount ?: 0)).any { position ->
                    list.scrollToPosition(position)
                    // Gives the scrolled-to row time on the main looper to be bound before it is
                    // searched.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                    // any stops at the first position whose rows show the address, leaving the
                    // list scrolled there.
                    link = views(list).firstOrNull { it.isShown && it is TextView && it.text.contains(address) }
                    link != null
                }
            }
        }
        var card: View = link!!
        while ((card.parent as View).javaClass.simpleName != "LocationCardView") card = card.parent as View
        return card
    }

    private fun <T : View> awaitView(activity: DashboardActivity, id: Int, ok: (T) -> Boolean): T {
        var found: T? = null
        await("view ${activity.resources.getResourceEntryName(id)}") {
            // findViewById may return null; a view counts only once it is shown and ok accepts it.
            found = activity.findViewById<T>(id)?.takeIf { it.isShown && ok(it) }
            found != null
        }
        return found!!
    }

    private fun saveView(view: View, name: String) {
        // The width is fixed at 320 and the height is left unspecified, so the view takes its
        // natural height.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect on the file.
        java.io.File("target/screens/stores/$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun dump(activity: DashboardActivity, name: String) {
        // saveScreen writes the PNG and text files; the assertion checks only that it returned a
        // result.
        assertNotNull(StartHarness.saveScreen(activity, java.io.File("target/screens/stores"), name))
    }
}

// ---- the app as a user reaches it (the store search tests share these) ----

/** The dashboard the app's start opens, on its Order tab, the device placed at [latitude], [longitude]. */
internal fun openOrderTab(latitude: Double = 39.9620, longitude: Double = -82.9990): DashboardActivity {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // With onboarding done, the start routes to the dashboard, as StartTest checks.
    StartHarness.onboardingDone(app)
    // The fix is set before launch, so it is already in place when the app first reads the
    // location.
    placeTheDevice(latitude, longitude)
    val (_, next) = StartHarness.launch(app)
    // next is the intent the start activity passed on, so the dashboard gets the same extras the
    // app gave it.
    val activity = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get()
    activity.findViewById<BottomNavigationView>(R.id.dashboardBottomNavigationBar).selectedItemId = R.id.nav_dashboard_order
    awaitDestination(activity, R.id.nav_dashboard_order)
    return activity
}

/** Location permission granted and a last known fix (by default near the Downtown store). */
internal fun placeTheDevice(lat: Double, lng: Double) {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Without these grants the app would not be allowed to read the last known location set below.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // The provider is enabled as well, so a check on whether GPS is on finds it on.
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
        // Stamped with the current time, so the fix is dated to the moment of the test.
        latitude = lat; longitude = lng; time = System.currentTimeMillis()
    })
}

internal fun await(what: String, condition: () -> Boolean) {
    // The deadline is 10 seconds of wall-clock time, whatever time the looper has advanced.
    val end = System.currentTimeMillis() + 10_000
    // The condition is checked before the first idle, so one that is already true returns at once.
    while (!condition()) {
        // fail throws an AssertionError, which awaitDestination and awaitPage catch to add
        // context.
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        // Advances the main looper by 20 ms of its own time, running posted and delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // The real sleep gives the server and any worker thread time to answer between polls.
        Thread.sleep(10)
    }
}

internal fun awaitDestination(activity: DashboardActivity, id: Int) {
    val nav = Navigation.findNavController(activity, R.id.fragmentNavigationHost)
    try {
        await("destination ${activity.resources.getResourceEntryName(id)}") { nav.currentDestination?.id == id }
    } catch (e: AssertionError) {
        // The rethrown error adds the current destination, the shown texts, and the texts of the
        // latest dialog, if any.
        throw AssertionError("${e.message} (at ${nav.currentDestination}, showing ${texts(activity)}, dialog ${ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> views(d).filter { it is TextView }.map { (it as TextView).text }.toList() }})")
    }
}

/**
 * A lazy, depth-first, pre-order walk that yields the root first and then each child's subtree in
 * child order.
 */
internal fun views(root: View): Sequence<View> = sequence {
    yield(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
}

internal fun texts(activity: DashboardActivity) =
    views(activity.window.decorView).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }.toList()

internal fun layout(activity: DashboardActivity) {
    val root = activity.window.decorView
    // Measures the whole window at a fixed 1080 by 1920, so views get sizes and lists create rows
    // without a real frame.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
}
