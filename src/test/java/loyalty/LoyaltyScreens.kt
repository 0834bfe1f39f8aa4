package loyalty

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.zipscene.mobile.sns.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.userproperties.CodeUserProperty
import app.userproperties.LabelUserProperty
import app.userproperties.NameUserProperty
import app.userproperties.StringUserProperty
import app.userproperties.TagUserProperty
import app.userproperties.UserPropertyCollection
import app.userproperty.FavoriteStoreUserProperty
import app.loyalty2.FetchConfig
import com.seltatix.apps.stock.DrabeLioApplication
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** Opening the dashboard's tabs as the app does, waiting on the main looper, and reading the stub server over HTTP. */
object LoyaltyScreens {
    const val EMAIL = "member@example.com"
    const val PASSWORD = "secret1"

    /** The app's own sign-up (its user repository, as the sign-up screen calls it) with a favourite store, so the dashboard stays. */
    fun signUp(app: Application) {
        val repository = (app as DrabeLioApplication).getUserRepo()
        val properties = UserPropertyCollection(LabelUserProperty(EMAIL), TagUserProperty(PASSWORD), StringUserProperty(PASSWORD),
            NameUserProperty("Ann"), CodeUserProperty("Lee"), FavoriteStoreUserProperty("5001"))
        // register blocks its caller while the push-token request answers on the main looper (see StartHarness).
        var failure: Throwable? = null
        val worker = Thread { try { repository.register(properties) } catch (t: Throwable) { failure = t } }.apply { start() }
        while (worker.isAlive) {
            idle()
            worker.join(10)
        }
        failure?.let { throw it }
    }

    /** DashboardActivity with the intent DashboardActivity.startPage builds. */
    fun openTab(app: Application, page: DashboardActivity.DashboardPage): DashboardActivity {
        val intent = Intent(app, DashboardActivity::class.java).putExtra("arg_key_page_number", page)
        return Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
    }

    fun current(activity: DashboardActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        return out
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(what: String, timeoutMs: Long = 10000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** The member's access token, from the loyalty API's own sign-in. */
    fun token(server: StubServer): String =
        call(server, "POST", "users/login", """{"user":{"email":"$EMAIL","password":"$PASSWORD"}}""", null)
            .getAsJsonObject("access_token").get("token").asString

    fun call(server: StubServer, method: String, path: String, body: String?, token: String?): JsonObject {
        val c = URL(server.baseUrl() + "galberia/" + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        check(c.responseCode < 400) { "$method $path: ${c.responseCode} $text" }
        return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }

    /**
     * Every loyalty fetch the app has sent has landed: offers are in and the state has stayed unchanged for half a second,
     * so none that was answered earlier overwrites what a test changes on the server next.
     */
    fun awaitLoyaltySettled(app: Application) {
        val loyalty = (app as DrabeLioApplication)._appLoyaltyRepository
        var stamp = 0L
        var since = System.currentTimeMillis()
        waitFor("the app's loyalty fetches") {
            val state = loyalty.observeState().toBlocking().first().get()
            if (state?.updatedAtMs != stamp) { stamp = state?.updatedAtMs ?: 0L; since = System.currentTimeMillis() }
            state?.offers?.isNotEmpty() == true && System.currentTimeMillis() - since > 500
        }
    }

    /** A check-in on the server once the sign-up's own fetch is in, then the refresh DrabeLioApplication runs on a cold open. */
    fun earnAndRefresh(app: Application, server: StubServer, code: String) {
        val loyalty = (app as DrabeLioApplication)._appLoyaltyRepository
        awaitLoyaltySettled(app)
        call(server, "POST", "checkins/barcode", """{"bar_code":"$code"}""", token(server))
        kotlinx.coroutines.runBlocking { loyalty.refreshState(FetchConfig.all) }
    }

    fun redeemablePoints(server: StubServer, token: String): Int =
        call(server, "GET", "users/balance", null, token).getAsJsonObject("account_balance").get("redeemable_points").asInt
}
