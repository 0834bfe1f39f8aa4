package loyalty

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import api.client.NavActions
import com.seltatix.apps.stock.views.dashboard.DashboardActivity.DashboardPage
import com.seltatix.apps.stock.views.inbox.InboxFragment
import com.zipscene.mobile.sns.R
import loyalty.LoyaltyScreens.call
import loyalty.LoyaltyScreens.current
import loyalty.LoyaltyScreens.openTab
import loyalty.LoyaltyScreens.texts
import loyalty.LoyaltyScreens.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.HostStartRunner
import stubserver.StubServer
import start.StartHarness

/** The inbox (jobs 65 and 66) as the drawer opens it, against the stub server. */
@RunWith(HostStartRunner::class)
class InboxJobsTest {
    private lateinit var server: StubServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startServer() {
        server = StubServer(8089).start()
        StartHarness.onboardingDone(app)
        LoyaltyScreens.signUp(app)
    }

    @After
    fun stopServer() = server.stop()

    private fun messages(token: String) = call(server, "GET", "messages", null, token).getAsJsonArray("messages").map { it.asJsonObject }

    @Test
    fun inboxListsMarksReadAndDeletes() {
        val token = LoyaltyScreens.token(server)
        val activity = openTab(app, DashboardPage.REWARDS)
        // The drawer's Inbox item.
        Navigation.findNavController(activity, R.id.fragmentNavigationHost).navigate(NavActions.inboxAction())
        waitFor("inbox") { current(activity) is InboxFragment }
        val inbox = current(activity)
        waitFor("messages listed") { texts(inbox.requireView()).containsAll(listOf("Welcome!", "Shake season", "You earned a reward")) }
        // Each message's time reads as a date and time, not the server's ISO text.
        assertTrue(Regex("[A-Z][a-z]{2} \\d{1,2}, \\d{4} \\d{1,2}:\\d{2} [AP]M").matches(inbox.requireView().findViewById<TextView>(R.id.inboxMessageDateTextView).text))
        // The user's own unread message is marked read on open.
        waitFor("marked read") { messages(token).single { it.get("title").asString == "You earned a reward" }.get("read_at")?.isJsonNull == false }
        // The inbox's opening refresh and read sync have landed, so neither answers over the delete.
        LoyaltyScreens.awaitLoyaltySettled(app)
        val before = messages(token).size
        inbox.requireView().findViewById<View>(R.id.inboxMessageDismissButton).performClick()
        waitFor("deleted on the server") { messages(token).size == before - 1 }
        waitFor("row gone") { inbox.requireView().let { v -> texts(v).count { it in listOf("Welcome!", "Shake season", "You earned a reward") } } == before - 1 }
    }
}
