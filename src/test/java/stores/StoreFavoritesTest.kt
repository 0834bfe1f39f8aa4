package stores

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.core.AuthManager
import com.google.android.material.tabs.TabLayout
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.zipscene.mobile.sns.R
import common.TaskRunner
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.HostStartRunner
import start.StartHarness
import stubserver.StubServer
import java.time.Duration
import java.util.concurrent.CountDownLatch

/**
 * Jobs 13 and 15 for a member, on the Order tab's store search: a heart on Nearby lists the store under Favorites and
 * Nearby keeps its stores, read back from the restaurants that the app's start saved. The stand-in server is up before
 * the app starts, as a device's server is.
 */
@RunWith(HostStartRunner::class)
class StoreFavoritesTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer(8089).start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aMembersHeartOnNearbyKeepsNearbyAndListsTheStoreUnderFavoritesAlone() {
        // The start's background work (its restaurants saved) has run.
        CountDownLatch(1).also { done -> TaskRunner.run { done.countDown() } }.await()
        // A member with one order, placed at the Downtown store.
        StartHarness.signUpWithoutFavoriteStore(app, "heart@example.com", "secret1")
        await("ordering token") { runCatching { AuthManager.getInstance().getAuthToken("olo") }.getOrNull() != null }
        val token = AuthManager.getInstance().getAuthToken("olo")
        val basketId = Regex("\"id\":\"?([^\",}]+)").find(post("/olo/baskets/create", """{"vendorid": 101, "authtoken": "$token"}"""))!!.groupValues[1]
        post("/olo/baskets/$basketId/products/batch", """{"products": [{"productid": 2002, "quantity": 1}]}""")
        post("/drabelio/baskets/$basketId/submit", """{"usertype": "user", "authtoken": "$token", "billingmethod": "creditcard",
            "cardnumber": "4111111111111111", "expirymonth": 12, "expiryyear": 2039, "cvv": "123"}""")

        val activity = openOrderTab()
        val nearby = R.string.store_nearby_locations_multi_page_title
        val favorites = R.string.store_favorite_locations_multi_page_title
        fun addresses(cards: List<String>) = listOf("100 Main St", "250 River Rd", "4600 Airport Dr").filter { a -> cards.any { a in it } }
        fun tapHeart(address: String) {
            var index = -1
            val list = awaitPage(activity, nearby) { cards -> index = cards.indexOfFirst { address in it }; index >= 0 }
            list.scrollToPosition(index)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.image).performClick()
        }
        var listed = emptyList<String>()
        awaitPage(activity, nearby) { cards -> listed = addresses(cards); "250 River Rd" in listed && "100 Main St" in listed }
        tapHeart("250 River Rd")

        val hearted = app.getString(R.string.favorite_store_description, "Stub Eats Riverside")
        awaitPage(activity, nearby) { cards -> addresses(cards) == listed && cards.any { "250 River Rd" in it && hearted in it } }
        awaitPage(activity, favorites) { cards -> addresses(cards) == listOf("250 River Rd") }
        awaitPage(activity, R.string.store_recent_locations_multi_page_title) { cards -> addresses(cards) == listOf("100 Main St") }
        // The heart taken back empties Favorites.
        tapHeart("250 River Rd")
        awaitPage(activity, favorites) { cards -> cards.any { app.getString(R.string.no_store_state_favorite_header) in it } }
        awaitPage(activity, nearby) { cards -> addresses(cards) == listed && cards.none { hearted in it } }
    }

    /**
     * The store search's page under the tab titled [title], as choosing that tab shows it, once [ok] accepts its list: each
     * item (a store's card or the empty state), scrolled into view in turn, read as its shown texts and its heart's words.
     * Returns the page's list.
     */
    private fun awaitPage(activity: DashboardActivity, title: Int, ok: (List<String>) -> Boolean): RecyclerView {
        var shown = emptyList<String>()
        var shownList: RecyclerView? = null
        try {
            await("the ${activity.getString(title)} page") {
                runCatching {
                    val tabs = activity.findViewById<TabLayout>(R.id.tabs)
                    val index = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == activity.getString(title) }
                    if (tabs.selectedTabPosition != index) tabs.getTabAt(index)!!.select()
                    layout(activity)
                    val page = (activity.findViewById<ViewPager2>(R.id.pager).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView
                    val list = views(page).filterIsInstance<RecyclerView>().first()
                    shown = (0 until (list.adapter?.itemCount ?: 0)).map { position ->
                        list.scrollToPosition(position)
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                        list.findViewHolderForAdapterPosition(position)?.itemView?.let { item ->
                            views(item).filter { it.isShown }.mapNotNull { (it as? TextView)?.text ?: it.contentDescription }.joinToString(" | ")
                        } ?: ""
                    }
                    shownList = list
                }.onFailure { shown = listOf(it.toString()) }
                ok(shown)
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}, showing $shown", e)
        }
        return shownList!!
    }

    private fun post(path: String, json: String): String {
        val c = java.net.URL("http://127.0.0.1:8089$path").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.inputStream.reader().readText()
    }
}
