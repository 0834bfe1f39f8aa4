/*
 * Checks Home and the drawer for a user who signs up before the dashboard opens through the
 * launcher's route. Main-thread crashes are caught by a default uncaught-exception handler and
 * stored in crash; openDashboard and waitFor rethrow the stored crash, so a test fails with its
 * real cause. A pull to refresh is imitated by raising the spinner and calling the layout's own
 * listener through reflection. A finished download is detected by its key appearing in the
 * lastTimeUpdates preferences. The reconnect test stops and restarts the stub server, places an
 * order over HTTP while the app is offline, and then sends the connectivity broadcasts.
 */
package dashboard

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.review.AppReviewManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.dialog.FullScreenAlertActivity
import com.seltatix.apps.stock.views.dialog.NetworkAvailableCallback
import com.zipscene.mobile.sns.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import start.StartHarness
import stubserver.StubServer
import java.time.Duration
import com.google.gson.JsonParser
import app.core.AuthManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Home for a signed-in user (profile complete), as the start opens the dashboard for them. */
@RunWith(start.HostStartRunner::class)
class SignedInHomeTest {
    /**
     * Recreated before each test on port 8089; the reconnect test also stops and restarts it
     * mid-test.
     */
    private lateinit var server: StubServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Holds only exceptions thrown on the main looper's thread; those from other threads are
     * printed but not kept.
     */
    private var crash: Throwable? = null

    @Before
    fun startServer() {
        server = StubServer(8089).start()
        // A crash on the main thread fails the test with its own cause (the crash reporter's chain loses it).
        Thread.setDefaultUncaughtExceptionHandler { t, e -> e.printStackTrace(); if (t === Looper.getMainLooper().thread) crash = e }
    }

    @After
    fun stopServer() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Polls against wall-clock time: each round advances the looper 500 ms of virtual time,
     * rethrows any stored crash, checks the condition and sleeps 20 ms so background threads such
     * as network calls can progress.
     */
    private fun waitFor(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            crash?.let { throw it }
            if (done()) return true
            Thread.sleep(20)
        }
        // A last check after the deadline; the caller asserts on the boolean.
        return done()
    }

    private fun openDashboard(): DashboardActivity {
        // Marking onboarding done is what makes the launcher route to the dashboard instead of
        // onboarding.
        StartHarness.onboardingDone(app)
        val (_, next) = StartHarness.launch(app)
        assertEquals(StartHarness.DASHBOARD, next?.component?.className)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().visible().get()
        idle()
        // A crash during creation or the first idle surfaces here instead of in a later, unrelated
        // assertion.
        crash?.let { throw it }
        return dashboard
    }

    private fun Activity.shown(id: Int) = findViewById<View>(id).isShown

    // Job 49, signed in: Home greets the user by first name above the Recent | Favourites pager.
    @Test
    fun signedInHomeGreetsByName() {
        StartHarness.signUp(app, "home@example.com", "secret1", "DT-101")
        val dashboard = openDashboard()
        // The greeting appears only after asynchronous loading, so a single idle is not enough.
        assertTrue(waitFor { dashboard.shown(R.id.text_welcome_user) })
        assertEquals("Welcome, Ann", dashboard.findViewById<TextView>(R.id.text_welcome_user).text.toString())
        assertFalse(dashboard.shown(R.id.log_in_button))
        // Home's pager holds exactly two pages, Recent and Favourites.
        assertEquals(2, dashboard.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).adapter?.count)
        StartHarness.saveScreen(dashboard, java.io.File("target/dashboard"), "home-user")
    }

    private fun swipe(dashboard: Activity) = dashboard.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)

    /** A user's pull on Home's page [page] (0 Recent, 1 Favourites): the spinner shows and the layout's listener runs. */
    private fun pull(dashboard: Activity, page: Int) {
        dashboard.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = page
        // Setting isRefreshing only shows the spinner and does not notify the listener, so the
        // private mListener field is read by reflection and invoked directly, as a real pull
        // gesture would.
        val swipe = swipe(dashboard).apply { isRefreshing = true }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private val updates get() = app.getSharedPreferences("lastTimeUpdates", Context.MODE_PRIVATE)

    // Job 85: a pull on each of Home's pages downloads its orders again, and the spinner stops when the download ends.
    @Test
    fun pullToRefreshDownloadsRecentOrders() {
        StartHarness.signUp(app, "refresh@example.com", "secret1", "DT-101")
        val dashboard = openDashboard()
        assertTrue(waitFor { dashboard.shown(R.id.swipe_refresh_layout) })
        // The key is absent before the pull, so its appearance afterwards marks this pull's
        // download.
        assertFalse(updates.contains("RecentOrders"))
        pull(dashboard, 0)
        // Both conditions are needed: the download wrote its time, and the spinner was turned off
        // when it ended.
        assertTrue(waitFor { updates.contains("RecentOrders") && !swipe(dashboard).isRefreshing })
        pull(dashboard, 1)
        assertTrue(waitFor { updates.contains("FavoriteOrders") && !swipe(dashboard).isRefreshing })
    }

    // Job 85: with the server down a pull's spinner stops too; when connectivity comes back (the system's broadcast),
    // the failed downloads run again and a new order placed meanwhile shows on the Recent page.
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun connectivityBackRefreshesTheOrders() {
        StartHarness.signUp(app, "offline@example.com", "secret1", "DT-101")
        val dashboard = openDashboard()
        assertTrue(waitFor { dashboard.shown(R.id.swipe_refresh_layout) })
        // With the server down, every pull below fails.
        server.stop()
        for (page in 0..1) {
            pull(dashboard, page)
            assertTrue(waitFor { !swipe(dashboard).isRefreshing })
        }
        // Failed downloads write no time key.
        assertFalse(updates.contains("RecentOrders") || updates.contains("FavoriteOrders"))
        // The current network info is kept so it can be restored later.
        val connected = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(null)
        // Announcing the loss first makes the later broadcast arrive as a change from disconnected
        // to connected.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true))
        idle()
        // The server is back before the order is placed, while the app still believes it is
        // offline.
        server.start()
        placeOrder(AuthManager.getInstance().getAuthToken("olo"))
        // Restoring the network and broadcasting without the no-connectivity extra reports the
        // connection as back.
        connectivity.setActiveNetworkInfo(connected)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(waitFor { updates.contains("RecentOrders") && updates.contains("FavoriteOrders") })
        dashboard.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 0
        idle()
        val (_, texts) = StartHarness.saveScreen(dashboard, java.io.File("target/dashboard"), "home-after-reconnect")
        // Passing texts as the message shows what was on screen if the order is missing.
        assertTrue(texts.toString(), texts.any { "Onion Rings" in it })
    }

    /**
     * Makes a blocking call to the stub server and parses the body as a JSON object; use closes
     * the response, and the call throws if there is no body or the body is not an object.
     */
    private fun post(path: String, json: String) = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.baseUrl() + path)
        .post(json.toRequestBody("application/json".toMediaType())).build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** A member's order on the server (2 onion rings at the downtown store), as the app's checkout submits it. */
    private fun placeOrder(token: String) {
        // The basket's id from the create response is what the next two calls address.
        val basket = post("olo/baskets/create", """{"vendorid": 101, "authtoken": "$token"}""").get("id").asString
        // Two of product 2002 are added to the basket.
        post("olo/baskets/$basket/products/batch", """{"products": [{"productid": 2002, "quantity": 2}]}""")
        // The submit is sent as a signed-in member's order with the same token, so it belongs to
        // the signed-in user's order history.
        post("drabelio/baskets/$basket/submit", """{"usertype": "user", "authtoken": "$token", "billingmethod": "creditcard",
            "cardnumber": "4111111111111111", "expirymonth": 12, "expiryyear": 2039, "cvv": "123"}""")
    }

    // The shell, signed in: the drawer shows the user's group with the greeting; sign out asks first.
    @Test
    fun signedInDrawerShowsUserGroup() {
        StartHarness.signUp(app, "drawer@example.com", "secret1", "DT-101")
        val dashboard = openDashboard()
        dashboard.binding.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false)
        assertTrue(waitFor { dashboard.shown(R.id.userWelcome) })
        // The drawer greets the user with a short form, unlike Home's welcome line.
        assertEquals("Hi, Ann", dashboard.findViewById<TextView>(R.id.userWelcome).text.toString())
        assertTrue(dashboard.shown(R.id.signOutBtn))
        assertFalse(dashboard.shown(R.id.logInBtn))
        dashboard.findViewById<View>(R.id.signOutBtn).performClick()
        idle()
        // Sign out shows a confirmation dialog instead of signing the user out at once.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
