/*
 * Tests the screens a member reaches after ordering, under Robolectric with a local stub server on
 * port 8089. Setup signs a member up through StartHarness and waits for the app to hold an
 * ordering token. placeOrder then builds, fills and submits a basket by plain HTTP calls with that
 * token, so each test has a real order on the server and in OrderCache. The tests open
 * DashboardActivity, reach the confirmation, recent orders, favourites, details and history
 * screens and press their buttons. They check both the visible texts and the server's state
 * through the same HTTP helper, with polling helpers advancing the main looper's clock so delayed
 * UI work and downloads can complete.
 */
package orders

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api.client.NavActions
import api.olo.RestaurantApi
import app.core.AuthManager
import app.core.BasketManager
import app.core.OrderCache
import app.favorites.FavoritesFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.order.checkout.CheckoutFragmentDirections
import com.seltatix.apps.stock.views.order.checkout.favorite.AddFavoriteOrderActivity
import com.seltatix.apps.stock.views.order.checkout.success.CheckoutSucessArguments
import com.seltatix.apps.stock.views.order.recent.OrderRecentsFragment
import com.zipscene.mobile.sns.R
import modes.CacheMode
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.HostStartRunner
import start.StartHarness
import stubserver.StubServer
import java.time.Duration

/**
 * Jobs 45 to 56 on the screens as the app opens them: a member signed up through the app's own
 * sign-up has placed an order (on the stand-in server); the dashboard (DashboardActivity, its nav
 * host) shows the confirmation, the recent orders and favourites pages of the home pager, the
 * order's details and the account history, and the row and detail buttons do their work on the server.
 */
@RunWith(HostStartRunner::class)
class AfterOrderJobsTest {
    private lateinit var server: StubServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One HTTP client for every call of the test, for requests that go around the app.
     */
    private val http = OkHttpClient()
    /**
     * The member's ordering token, used both in request bodies and in user paths such as faves and
     * recentorders.
     */
    private lateinit var token: String

    @Before
    fun startServerAndSignUp() {
        server = StubServer(8089).start()
        // Signs up through the app's own flow, so the member, token and caches are those a sign-up
        // in the app produces.
        StartHarness.signUp(app, "ord@example.com", "secret1", "DT-101")
        // The app's user observer hands the ordering token to AuthManager.
        await("ordering token") { runCatching { AuthManager.getInstance().getAuthToken("olo") }.getOrNull() != null }
        // Read again after the wait, which wraps getAuthToken in runCatching because it can throw
        // before the token exists.
        token = AuthManager.getInstance().getAuthToken("olo")
    }

    @After
    fun stopServer() {
        // The basket singleton is cleared so a basket from one test never carries into the next.
        BasketManager.getInstance().clear()
        server.stop()
    }

    /**
     * idleFor moves the looper's clock 20 ms ahead each round, so tasks posted with a delay also
     * run; the loop fails after 15 seconds.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /**
     * A null json sends no body, as GET needs. Any non-success status fails the test with the
     * path, code and response text. The body is parsed as a JSON object, so an array or non-JSON
     * answer throws.
     */
    private fun call(method: String, path: String, json: String? = null): JsonObject {
        val body = json?.toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url("http://127.0.0.1:8089$path").method(method, body).build()
        // use closes the response even when fail throws.
        http.newCall(request).execute().use {
            val text = it.body!!.string()
            if (!it.isSuccessful) fail("$path answered ${it.code}: $text")
            return JsonParser.parseString(text).asJsonObject
        }
    }

    /** The member's earlier order: 2 onion rings at the downtown store; returns its ref. */
    private fun placeOrder(mode: String = "pickup", before: (String) -> Unit = {}): String {
        // Creates the member's basket at vendor 101; the id it returns addresses every later call.
        val basketId = call("POST", "/olo/baskets/create", """{"vendorid": 101, "authtoken": "$token"}""").get("id").asString
        // Quantity 2 of product 2002; the reorder tests expect exactly the pair 2002 to 2 back
        // from the server.
        call("POST", "/olo/baskets/$basketId/products/batch", """{"products": [{"productid": 2002, "quantity": 2}]}""")
        // Pickup keeps the basket's mode; any other mode is set before submitting.
        if (mode != "pickup") call("PUT", "/olo/baskets/$basketId/deliverymode", """{"deliverymode": "$mode"}""")
        // Runs with the basket id before submission, so callers can capture it or read the basket
        // while it is still open.
        before(basketId)
        // The orderref in the submit answer is what the tests use to find the order in the cache
        // and on the server.
        return call("POST", "/drabelio/baskets/$basketId/submit", """{"usertype": "user", "authtoken": "$token",
            "billingmethod": "creditcard", "cardnumber": "4111111111111111", "expirymonth": 12, "expiryyear": 2039, "cvv": "123"}""")
            .get("orderref").asString
            // The app's background refresh has fetched it (DataRefresher.fetchRecentOrders).
            .also { OrderCache.getInstance().getRecentOrders(CacheMode.OriginalData) }
    }

    /**
     * first throws when OrderCache holds no order with this ref.
     */
    private fun recentOrder(ref: String): RecentOrder =
        OrderCache.getInstance().getRecentOrders(CacheMode.OriginalData).first { it.orderRef == ref }

    /**
     * A fresh dashboard on each call, built from its own createIntent and taken through setup to
     * the resumed state.
     */
    private fun dashboard(): DashboardActivity =
        Robolectric.buildActivity(DashboardActivity::class.java, DashboardActivity.createIntent(app)).setup().get()

    /**
     * Searches each fragment and then its child fragments depth-first and returns the first
     * instance of cls, so fragments nested in pagers or nav hosts are found.
     */
    private fun <T : Fragment> find(fm: FragmentManager, cls: Class<T>): T? {
        for (f in fm.fragments) {
            if (cls.isInstance(f)) return cls.cast(f)
            find(f.childFragmentManager, cls)?.let { return it }
        }
        return null
    }

    /** The home's Recent page, refreshed as its pull to refresh does (DashboardHomeFragment.refreshCurrentFragment). */
    private fun recents(activity: DashboardActivity) = shown(activity, OrderRecentsFragment::class.java).apply { openRecentOrdersTab() }

    /** The home's Favourites page, refreshed as its pull to refresh does: its spinner shows until the download has ended. */
    private fun favourites(activity: DashboardActivity) = shown(activity, FavoritesFragment::class.java).apply {
        // The spinner is set refreshing before the refresh starts, so the wait ends only when the
        // refresh turns it off; were it left off, the wait could pass before the download began.
        val spinner = activity.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        spinner.isRefreshing = true
        trackScreenView()
        await("the favourites' download") { !spinner.isRefreshing }
    }

    private fun <T : Fragment> shown(activity: DashboardActivity, cls: Class<T>): T {
        // Waits for both the fragment and its view, since callers read views at once.
        await(cls.simpleName) { find(activity.supportFragmentManager, cls)?.view != null }
        return find(activity.supportFragmentManager, cls)!!
    }

    /**
     * Collects the non-blank texts of visible views depth-first; an invisible or gone view hides
     * its whole subtree.
     */
    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(view)
        return out
    }

    /** The first row of the list in [fragment], once it shows an order. */
    private fun firstRow(fragment: Fragment, text: String): View {
        // Only child 0 is checked, and text need only be contained in one of its texts.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val end = System.currentTimeMillis() + 15_000
        while (!(list.childCount > 0 && texts(list.getChildAt(0)).any { it.contains(text) })) {
            if (System.currentTimeMillis() > end) {
                // On timeout the message reports item count, child count, size, visibility and
                // texts, to tell an empty adapter from a list never laid out.
                fail("no row with $text: items=${list.adapter?.itemCount} children=${list.childCount} size=${list.width}x${list.height} " +
                    "shown=${list.isShown} texts=${list.takeIf { it.childCount > 0 }?.let { texts(it.getChildAt(0)) }} all=${texts(fragment.requireView())}")
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return list.getChildAt(0)
    }

    private fun dialogPrimary(fragment: Fragment) {
        // The dialog is found by its ToolkitDialog tag among the fragment's child fragments, then
        // its primary button is pressed through the button panel binding.
        await("the dialog") { fragment.childFragmentManager.findFragmentByTag("ToolkitDialog")?.view != null }
        (fragment.childFragmentManager.findFragmentByTag("ToolkitDialog") as DialogFragment)
            .requireView().let { binding2.ButtonPanelBinding.bind(it).primaryButton.performClick() }
    }

    /**
     * Reads the member's recent orders from the server and returns the status of the one whose
     * orderref matches; first throws when it is absent.
     */
    private fun orderStatus(ref: String): String =
        JsonParser.parseString(call("GET", "/olo/users/$token/recentorders").toString()).asJsonObject
            .getAsJsonArray("orders").map { it.asJsonObject }.first { it.get("orderref").asString == ref }.get("status").asString

    /** The confirmation screen of a newly placed order, as checkout opens it. */
    private fun confirmation(): Fragment {
        // The same first store near the fixed coordinates that the setup's order uses, needed for
        // the confirmation's arguments.
        val store = RestaurantApi.findRestaurantsNear(39.9620f, -82.9990f, 4f, 5)[0].toStore()
        var basket: com.seltatix.DrabeLioCoreSDK.Models.Basket? = null
        // The basket is read from the server inside the before hook, while it is still open, and
        // converted with the store; the confirmation takes it along with the order.
        val ref = placeOrder { id ->
            basket = api.olo.BasketApi.getBasket(id).toBasket(store, null)
        }
        val activity = dashboard()
        // The arguments are built as checkout builds them and passed through checkout's own
        // navigation action.
        val args = CheckoutSucessArguments.create(recentOrder(ref), basket!!, store)
        activity.navController.navigate(R.id.nav_checkout_success,
            CheckoutFragmentDirections.actionNavCheckoutToNavCheckoutSuccess(args).arguments)
        val screen = shown(activity, com.seltatix.apps.stock.views.order.checkout.success.CheckoutSuccessFragment::class.java)
        // Moves the looper 100 ms ahead so posted work on the confirmation finishes before its
        // texts are read.
        ShadowLooperIdle()
        return screen
    }

    @Test
    fun job45_theConfirmationShowsTheOrder() {
        val screen = confirmation()
        val shown = texts(screen.requireView())
        println("SUCCESS: $shown")
        assertTrue(shown.toString(), shown.any { it.contains("Ann") })
        assertTrue(shown.toString(), shown.any { it.contains("Onion Rings") })
        assertTrue(shown.toString(), shown.contains("(614) 555-0101"))
    }

    /**
     * Advances the main looper's clock by 100 ms, running every task due in that time.
     */
    private fun ShadowLooperIdle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun job46_leavingTheFavouriteScreenUnsavedLeavesTheConfirmationsHeartEmpty() {
        val screen = confirmation()
        val activity = screen.requireActivity()
        val icon = screen.requireView().findViewById<android.widget.ImageView>(R.id.favouriteIcon)
        // The heart starts AddFavoriteOrderActivity for a result; Robolectric records the start
        // rather than running it.
        icon.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddFavoriteOrderActivity::class.java.name, started.intent.component?.className)
        // Delivers a cancel as if the favourite screen was left unsaved; the icon must stay the
        // empty heart, checked by the resource it was created from.
        shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_CANCELED, null)
        assertEquals(R.drawable.ic_favorite_empty, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun job46_savingAnOrderAsFavouriteCreatesItOnTheServer() {
        val order = recentOrder(placeOrder())
        // The favourite screen is opened directly with the order, without the confirmation screen.
        val intent = AddFavoriteOrderActivity.createIntent(app, null, order)
        val screen = Robolectric.buildActivity(AddFavoriteOrderActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.orderName).setText("Friday rings")
        screen.findViewById<View>(R.id.doneBtn).performClick()
        // The screen finishes once saving completes, so the server's faves are read only after
        // that.
        await("the save") { screen.isFinishing }
        val faves = call("GET", "/olo/users/$token/faves").getAsJsonArray("faves")
        // Exactly one favourite, with the typed name, must exist on the server.
        assertEquals(listOf("Friday rings"), faves.map { it.asJsonObject.get("name").asString })
        val result = shadowOf(screen).resultIntent
        // The result handed back to the caller must carry the saved favourite under favoriteOrder.
        assertTrue(result.hasExtra("favoriteOrder"))
    }

    @Test
    fun job50_recentOrdersShowTheOrderWithItsStatus() {
        val ref = placeOrder()
        val activity = dashboard()
        val recents = recents(activity)
        val row = firstRow(recents, "Onion Rings")
        val shownTexts = texts(row)
        println("RECENT ROW: $shownTexts")
        // The row and the server must agree on In Progress for a newly placed order.
        assertTrue(shownTexts.toString(), shownTexts.contains("In Progress"))
        assertTrue(shownTexts.toString(), shownTexts.contains("(614) 555-0101"))
        assertEquals("In Progress", orderStatus(ref))
    }

    @Test
    fun job51_tappingARecentOrderOpensItsDetails() {
        placeOrder()
        val activity = dashboard()
        val row = firstRow(recents(activity), "Onion Rings")
        row.performClick() // the card itself
        // Waiting on the nav destination, then on the fragment's view, keeps the text check from
        // running against the recents screen.
        await("the details") { activity.navController.currentDestination?.id == R.id.nav_recent_order_details }
        val details = shown(activity, com.seltatix.apps.stock.views.order.recent.OrderDetailFragment::class.java)
        ShadowLooperIdle()
        val shownTexts = texts(details.requireView())
        println("DETAILS: $shownTexts")
        assertTrue(shownTexts.toString(), shownTexts.any { it.contains("Onion Rings") })
        assertTrue(shownTexts.toString(), shownTexts.contains("In Progress"))
    }

    @Test
    fun job52_orderAgainFillsANewServerBasketAndShowsIt() {
        // Captured from placeOrder's before hook, to show that order again creates a different
        // basket.
        var oldBasket = ""
        placeOrder { oldBasket = it }
        val activity = dashboard()
        firstRow(recents(activity), "Onion Rings").findViewById<View>(R.id.recentOrderMainCta).performClick() // "Order again"
        await("the basket screen") { activity.navController.currentDestination?.id == R.id.nav_basket }
        val basket = BasketManager.getInstance().basket
        assertTrue(basket.basketId != oldBasket)
        val lines = call("GET", "/olo/baskets/${basket.basketId}").getAsJsonArray("products").map { it.asJsonObject }
        // The new server basket must hold exactly the first order's lines, compared as productid
        // and quantity pairs.
        assertEquals(listOf(2002L to 2), lines.map { it.get("productid").asLong to it.get("quantity").asInt })
        val screen = shown(activity, com.seltatix.apps.stock.views.order.basket.BasketFragment::class.java)
        await("the basket's products") { texts(screen.requireView()).any { it.contains("Onion Rings") } }
    }

    @Test
    fun job53_modifyingAnOpenOrderOpensItsBasket() {
        val order = recentOrder(placeOrder())
        val activity = dashboard()
        firstRow(recents(activity), "Onion Rings").findViewById<View>(R.id.recentOrderSecondaryCta).performClick() // "Modify order"
        await("the basket screen") { activity.navController.currentDestination?.id == R.id.nav_basket }
        val basket = call("GET", "/olo/baskets/${BasketManager.getInstance().basket.basketId}")
        // Modifying reopens the order as a basket linked to it: the server's originalorderid must
        // equal the order's id.
        assertEquals(order.orderId, basket.get("originalorderid").asString)
        assertEquals(listOf(2002L to 2), basket.getAsJsonArray("products").map { it.asJsonObject }.map { it.get("productid").asLong to it.get("quantity").asInt })
        val screen = shown(activity, com.seltatix.apps.stock.views.order.basket.BasketFragment::class.java)
        await("the basket's products") { texts(screen.requireView()).any { it.contains("Onion Rings") } }
    }

    /** A trip the checkout started reaches "I'm here" in CheckoutJobsTest; without one the trip SDK answers not found, shown in the app's own words. */
    @Test
    fun job47_imHereWithoutAStartedTripShowsTheError() {
        StartHarness.allowPatchRequests()
        // A curbside order, so its row shows the curbside header with its button.
        val order = recentOrder(placeOrder("curbside"))
        val activity = dashboard()
        val header = firstRow(recents(activity), "Onion Rings").findViewById<View>(R.id.curbsideHeader)
        header.findViewById<View>(R.id.ctaButton).performClick() // no trip was started for this order
        await("the error") {
            // The generic error text is matched exactly among the visible texts of each showing
            // dialog's window.
            ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).any { t -> t == app.getString(R.string.exception_message_error_generic) } }
        }
        // The server must hold no trip status for the order afterwards.
        assertEquals(null, server.tripStatus(order.oloId))
    }

    @Test
    fun job54_cancellingAnOpenOrderCancelsItOnTheServer() {
        val ref = placeOrder()
        val activity = dashboard()
        val recents = recents(activity)
        // The cancel button asks for confirmation, which dialogPrimary gives.
        firstRow(recents, "Onion Rings").findViewById<View>(R.id.buttonCancelOrder).performClick()
        dialogPrimary(recents)
        // Polls the server's status for this ref until the cancel reaches it.
        await("the cancel") { orderStatus(ref) == "Canceled" }
        // The app confirms once its own copy is saved; opened again after that, the screen reads it.
        await("the confirmation") {
            recents.childFragmentManager.fragments.any { it.view?.let { v -> app.getString(R.string.order_cancel_confirmation_header) in texts(v) } == true }
        }
        val list = recents(dashboard()).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Any row may match, since the cancelled order need not be first; the matching row must
        // show Canceled and not In Progress.
        await("the order read as cancelled") {
            (0 until list.childCount).map { texts(list.getChildAt(it)) }.any { "Canceled" in it && "In Progress" !in it }
        }
    }

    /** The member saved the order as two favourites under names of their own; the app keeps each one it saved. */
    private fun twoFavourites() {
        val order = recentOrder(placeOrder())
        // Both favourites come from the same order and differ only by name; createFavorite must
        // return each with the name given.
        for (name in listOf("Game night", "Quick snack")) assertEquals(name, OrderCache.getInstance().createFavorite(order, name).name)
    }

    /**
     * Favourite names in the order the server lists them.
     */
    private fun favesOnServer() = call("GET", "/olo/users/$token/faves").getAsJsonArray("faves").map { it.asJsonObject.get("name").asString }

    /** The Favourites row titled [name], scrolled to. */
    private fun favouriteRow(fragment: Fragment, name: String): View {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Matches a bound row by its exact orderTitle text; only rows currently laid out as
        // children are searched.
        fun row() = (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.orderTitle)?.text.toString() == name }
        var next = 0
        // Each failed look scrolls to the next position, wrapping at the item count, so a row off
        // screen comes into view within one pass.
        await("the row of $name") { row() != null || false.also { list.adapter?.itemCount?.let { list.scrollToPosition(next++ % it) } } }
        return row()!!
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun job55_eachFavouriteShowsItsNameAndOrderAgainFillsABasket() {
        // The favourites exist before the dashboard opens, so the page's download includes both.
        twoFavourites()
        val activity = dashboard()
        val favourites = favourites(activity)
        favouriteRow(favourites, "Game night")
        // Saves an image of the favourites page under target/screens/orders; the test runs in
        // native graphics mode, so Robolectric draws views with real rendering.
        StartHarness.saveScreen(activity, java.io.File("target/screens/orders"), "favourites")
        favouriteRow(favourites, "Quick snack").findViewById<View>(R.id.recentOrderMainCta).performClick() // "Order again"
        await("the basket screen") { activity.navController.currentDestination?.id == R.id.nav_basket }
        val lines = call("GET", "/olo/baskets/${BasketManager.getInstance().basket.basketId}").getAsJsonArray("products").map { it.asJsonObject }
        assertEquals(listOf(2002L to 2), lines.map { it.get("productid").asLong to it.get("quantity").asInt })
        val screen = shown(activity, com.seltatix.apps.stock.views.order.basket.BasketFragment::class.java)
        await("the basket's products") { texts(screen.requireView()).any { it.contains("Onion Rings") } }
    }

    @Test
    fun job55_aFavouriteIsDeletedOnTheServerAfterConfirming() {
        twoFavourites()
        val activity = dashboard()
        val favourites = favourites(activity)
        // Tapping the card asks to delete the favourite, and the primary button confirms it.
        favouriteRow(favourites, "Quick snack").performClick() // the card itself
        dialogPrimary(favourites)
        // The server must keep only the other favourite.
        await("the delete") { favesOnServer() == listOf("Game night") }
        val list = favourites.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The page must drop the row too, leaving one item and no Quick snack text.
        await("the page without it") { list.adapter?.itemCount == 1 && texts(list).none { it == "Quick snack" } }
        favouriteRow(favourites, "Game night")
    }

    @Test
    fun job55_aFavouritesPhoneNumberCallsItsStore() {
        OrderCache.getInstance().createFavorite(recentOrder(placeOrder()), "The usual")
        val activity = dashboard()
        val row = firstRow(favourites(activity), "The usual")
        // The phone number's own text view is tapped, found by its exact text.
        withText(row, "(614) 555-0101").performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        // Uri.decode undoes the encoding of the spaces and brackets in the dial intent's data.
        assertEquals("tel:(614) 555-0101", android.net.Uri.decode(dial!!.dataString))
    }

    private fun withText(view: View, text: String): View {
        if (view is TextView && view.text.toString() == text) return view
        // runCatching makes a failed search of one child move on to the next, while the return
        // inside it leaves withText at the first match found.
        if (view is ViewGroup) for (i in 0 until view.childCount) runCatching { return withText(view.getChildAt(i), text) }
        throw AssertionError("no view shows $text")
    }

    @Test
    fun job56_accountHistoryListsTheOrdersPoints() {
        val ref = placeOrder()
        val activity = dashboard()
        activity.navController.navigate(NavActions.historyAction()) // as the drawer's History does
        @Suppress("UNCHECKED_CAST")
        val history = shown(activity, Class.forName("com.seltatix.apps.stock.views.history.AccountHistoryFragment") as Class<Fragment>)
        val list = history.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the order's entry by its exact text, Online order followed by the ref.
        await("the order's entry") { texts(list).any { it == "Online order $ref" } }
        val shownTexts = texts(list)
        println("HISTORY: $shownTexts")
        // The history must show +7 points among its texts for this order.
        assertTrue(shownTexts.toString(), shownTexts.contains("+7 points"))
        assertTrue(shownTexts.toString(), shownTexts.none { it.contains("No history") })
    }
}
