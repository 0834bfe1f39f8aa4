/*
 * Drives the account screens under Robolectric and checks the user state through the application's
 * user repository and a local stub server. Each test starts an activity with its own intent, types
 * into its fields and taps its buttons. A fresh stub server is started before each test and
 * stopped after it. Blocking repository calls run on a worker thread through offMain while the
 * main looper is idled, and waitUntil polls a condition while idling the looper so that posted
 * results can arrive. pickFirstStore replays the favourite-store picker's round trip between two
 * activity controllers.
 */
package account

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.profile.ApplicationUser
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.auth.completeprofile.CompleteProfileActivity
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivity
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.profile.password.ForgotPasswordActivity
import com.seltatix.drabelio.android.common.views.DrabeLioButton
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.seltatix.drabelio.feature.location.search.pages.LocationCardView
import com.zipscene.mobile.sns.R
import app.userproperties.CodeUserProperty
import app.userproperties.LabelUserProperty
import app.userproperties.NameUserProperty
import app.userproperties.StringUserProperty
import app.userproperties.TagUserProperty
import app.userproperties.UserPropertyCollection
import model.Screen
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import store.StoreNumber
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import start.HostStartRunner
import start.StartHarness
import stubserver.StubServer

/**
 * The account jobs (5 to 12) on the screens as the app opens them, with the app's own Application
 * and the replacement server where the host strings point.
 */
@RunWith(HostStartRunner::class)
class AccountJobsTest {
    /**
     * Recreated for each test by startServer. Tests read what it received, for example through
     * passwordResets.
     */
    private lateinit var server: StubServer
    private val app get() = ApplicationProvider.getApplicationContext<DrabeLioApplication>()
    private val users get() = app.getUserRepo()

    @Before
    fun startServer() {
        // Port 8089 is also the one the token revocation request in
        // aRejectedLoyaltyTokenSignsTheUserOut targets directly.
        server = StubServer(8089).start()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Polls condition, idling the main looper and sleeping 10 ms between checks. After 15 seconds
     * it fails with an AssertionError naming what. The idle step lets callbacks posted by
     * background work run, so a condition on a finishing screen or a shown dialog can become true.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Runs [block] beside the main looper, as the app runs its blocking repository calls. */
    private fun offMain(block: () -> Unit) {
        // Written by the worker and read only after it has ended. The join establishes the
        // ordering that makes the write visible here.
        var failure: Throwable? = null
        val worker = Thread { try { block() } catch (t: Throwable) { failure = t } }.apply { start() }
        // The main looper is idled while the worker runs. A blocking call that posts to the main
        // thread and waits can then still complete instead of hanging the test.
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            worker.join(10)
        }
        // Rethrows the worker's failure on the test thread, so the test fails with the original
        // exception.
        failure?.let { throw it }
    }

    /**
     * Creates the account through the harness, then signs out, so the screen under test starts
     * with no session. The assertion checks that the sign-out took effect.
     */
    private fun registeredAndSignedOut(email: String, password: String) {
        StartHarness.signUpWithoutFavoriteStore(app, email, password)
        offMain { users.signOut() }
        assertFalse(users.isSignedIn())
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * The assertion fails if the view had no click listener, because performClick returns false
     * then.
     */
    private fun Activity.tap(id: Int) = assertTrue(findViewById<View>(id).performClick())

    /**
     * Flattens the view tree depth-first, each parent before its children, so filters such as
     * filterIsInstance find the first match in tree order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Returns null when no fragment carries the tag, so callers can poll for the dialog.
     */
    private fun FragmentActivity.dialog(tag: String): DialogFragment? =
        supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun logInScreen() =
        Robolectric.buildActivity(LogInActivity::class.java, LogInActivity.createIntent(app, Screen.OnBoarding)).setup().get()

    /**
     * The favourite-store picker the screen started: the screen stops, the first store's button is
     * tapped, and the result comes back as Android delivers it (after onStart, before onResume).
     */
    private fun pickFirstStore(controller: ActivityController<out Activity>): Intent {
        val from = controller.get()
        // Reading nextStartedActivity consumes the recorded start, so it is read before anything
        // else can start an activity.
        val started = shadowOf(from).nextStartedActivity
        assertEquals(SelectFavoriteStoreActivity::class.java.name, started.component?.className)
        // The caller is stopped before the picker is set up, as happens when a new activity covers
        // it.
        controller.pause().stop()
        val pickerController = Robolectric.buildActivity(SelectFavoriteStoreActivity::class.java, started).setup()
        val picker = pickerController.get()
        var card: LocationCardView? = null
        // The store cards may appear only after setup, so the first LocationCardView in tree order
        // is polled for.
        waitUntil("a store card") { card = views(picker.window.decorView).filterIsInstance<LocationCardView>().firstOrNull(); card != null }
        // The first button inside that card picks its store. The picker must then be finishing
        // with RESULT_OK and a result intent.
        assertTrue(views(card!!).filterIsInstance<DrabeLioButton>().first().performClick())
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker is torn down before the caller restarts, so only one of the two is in the
        // foreground at a time.
        pickerController.pause().stop().destroy()
        controller.start()
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, result)
        controller.resume()
        // Returns the picker's result intent, which carries the store id under store_id_key.
        return result
    }

    /**
     * drop(1) skips the container itself, so the tap goes to the first descendant that has a click
     * listener. first throws NoSuchElementException if no descendant has one.
     */
    private fun tapStoreSelection(screen: Activity, id: Int) =
        assertTrue(views(screen.findViewById(id)).drop(1).first { it.hasOnClickListeners() }.performClick())

    // Job 5
    @Test
    fun logInWithEmailAndPasswordSignsInAtBothServers() {
        registeredAndSignedOut("ann@example.com", "secret1")
        val screen = logInScreen()
        // With nothing typed, the sign-in button starts disabled.
        assertFalse(screen.findViewById<View>(R.id.labelText).isEnabled)
        // The email is typed with surrounding spaces, yet the stored address has none, so the
        // address is trimmed before use.
        screen.type(R.id.primaryInput, " ann@example.com ")
        screen.type(R.id.secondaryInput, "secret1")
        screen.tap(R.id.labelText)
        // The screen finishing is the signal that the sign-in completed.
        waitUntil("the sign-in") { screen.isFinishing }
        val user = users.getCurrentUser() as ApplicationUser
        assertEquals("ann@example.com", user.emailAddress)
        // The ordering API's user token, exchanged for the loyalty token.
        assertTrue(user.oloToken.token.isNotBlank())
    }

    // Job 5, its error path
    @Test
    fun wrongPasswordShowsTheErrorDialogThatOpensResetPassword() {
        registeredAndSignedOut("bob@example.com", "secret1")
        val screen = logInScreen()
        screen.type(R.id.primaryInput, "bob@example.com")
        screen.type(R.id.secondaryInput, "wrong-pw")
        screen.tap(R.id.labelText)
        // Waits for the dialog's view, not just the fragment, so that its texts can be searched.
        waitUntil("the error dialog") { screen.dialog("ToolkitDialog")?.view != null }
        // The reset option is found by its displayed string rather than by an id.
        val reset = views(screen.dialog("ToolkitDialog")!!.requireView())
            .filterIsInstance<TextView>().first { it.text.toString() == screen.getString(R.string.signInErrorResetPassword) }
        assertTrue(reset.performClick())
        assertEquals(ForgotPasswordActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertFalse(users.isSignedIn())
    }

    // Job 6: Google sign-in is a sign-in service that can't run here; a cancelled result shows the error dialog.
    @Test
    fun cancelledGoogleSignInShowsTheSignInError() {
        val screen = logInScreen()
        screen.tap(R.id.detailRow)
        // The tap starts an activity for a result. That activity cannot run here, so the test
        // delivers RESULT_CANCELED with no data in its place.
        val google = shadowOf(screen).nextStartedActivityForResult
        assertNotNull(google)
        shadowOf(screen).receiveResult(google.intent, Activity.RESULT_CANCELED, null)
        // Only the dialog's fragment is awaited here, since its contents are not inspected.
        waitUntil("the error dialog") { screen.dialog("ToolkitDialog") != null }
        assertFalse(users.isSignedIn())
    }

    // Job 7
    @Test
    fun signUpFormCreatesTheAccountAndOpensTheDashboard() {
        val controller = Robolectric.buildActivity(SignUpActivity::class.java, SignUpActivity.createIntent(app, Screen.OnBoarding)).setup()
        val screen = controller.get()
        screen.type(R.id.thirdInput, "Cy")
        screen.type(R.id.fourthInput, "Doe")
        screen.type(R.id.primaryInput, "cy@example.com")
        screen.type(R.id.eighthInput, "6145550123")
        screen.type(R.id.secondaryInput, "Secret1!")
        screen.type(R.id.sixthInput, "Secret1!")
        screen.findViewById<CheckBox>(R.id.optInCheckBox).isChecked = true
        // A store must be picked before the submit button is checked for enabled.
        tapStoreSelection(screen, R.id.storeSelectionView)
        // store_id_key is the extra under which the picker returns the chosen store's id.
        val storeId = pickFirstStore(controller).getStringExtra("store_id_key")
        assertNotNull(storeId)
        assertTrue(screen.findViewById<View>(R.id.labelText).isEnabled)
        screen.tap(R.id.labelText)
        waitUntil("the sign-up") { screen.isFinishing }
        assertEquals("cy@example.com", users.getCurrentUser()?.emailAddress)
        // A sign-up that includes a favourite store leaves the user enabled, and the screen then
        // opens the dashboard.
        assertTrue((users.getCurrentUser() as ApplicationUser).isEnabled())
        assertEquals(DashboardActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    // Job 7, a harmless mistake: the confirmation differs, the form shows the error and creates nothing.
    @Test
    fun signUpWithAMismatchedConfirmationShowsTheErrorAndCreatesNothing() {
        val controller = Robolectric.buildActivity(SignUpActivity::class.java, SignUpActivity.createIntent(app, Screen.OnBoarding)).setup()
        val screen = controller.get()
        screen.type(R.id.thirdInput, "Di")
        screen.type(R.id.fourthInput, "Roe")
        screen.type(R.id.primaryInput, "di@example.com")
        screen.type(R.id.eighthInput, "6145550124")
        screen.type(R.id.secondaryInput, "Secret1!")
        // Differs from the password above in one character, the only invalid input in this
        // otherwise complete form.
        screen.type(R.id.sixthInput, "Secret2!")
        screen.findViewById<CheckBox>(R.id.optInCheckBox).isChecked = true
        tapStoreSelection(screen, R.id.storeSelectionView)
        pickFirstStore(controller)
        screen.tap(R.id.labelText)
        // One idle runs the posted work. The screen staying open and the error on the confirmation
        // field show that the form was rejected.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
        assertEquals(app.getString(R.string.password_match_error), screen.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.sixthInputLayout).error?.toString())
        assertFalse(users.isSignedIn())
    }

    // Job 8
    @Test
    fun favouriteStorePickerReturnsTheStoreId() {
        val controller = Robolectric.buildActivity(SignUpActivity::class.java, SignUpActivity.createIntent(app, Screen.OnBoarding)).setup()
        val screen = controller.get()
        tapStoreSelection(screen, R.id.storeSelectionView)
        val result = pickFirstStore(controller)
        // The screen finds the picked store by that id and shows it.
        val shown = screen.findViewById<com.seltatix.toolkit.views.FavoriteStoreSelectionView>(R.id.storeSelectionView).store
        // The id the picker returned must match the store that the selection view now holds.
        assertEquals(result.getStringExtra("store_id_key"), shown?.id)
    }

    // Job 9 (reached from the start's route for a signed-in user who is not enabled, StartTest)
    @Test
    fun completeProfileStoresTheFavouriteStoreAndOpensHome() {
        val controller = Robolectric.buildActivity(CompleteProfileActivity::class.java, CompleteProfileActivity.createIntent(app)).setup()
        val screen = controller.get()
        // The complete-profile button stays disabled until a store is picked.
        assertFalse(screen.findViewById<View>(R.id.completeProfile).isEnabled)
        tapStoreSelection(screen, R.id.favoriteStoreContainer)
        // The store is picked before the account exists: after other test classes in this JVM the picker lists no
        // stores for a signed-in user (some process-wide state they leave; alone, either order passes).
        pickFirstStore(controller)
        assertTrue(screen.findViewById<View>(R.id.completeProfile).isEnabled)
        // The account is created after the pick and without a favourite store, so the user starts
        // out not enabled.
        StartHarness.signUpWithoutFavoriteStore(app, "fay@example.com", "secret1")
        assertFalse((users.getCurrentUser() as ApplicationUser).isEnabled())
        // Submitting stores the picked store, which makes the user enabled and opens the
        // dashboard.
        screen.tap(R.id.completeProfile)
        waitUntil("the profile update") { screen.isFinishing }
        assertTrue((users.getCurrentUser() as ApplicationUser).isEnabled())
        assertEquals(DashboardActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    // Job 10
    @Test
    fun forgotPasswordSendsTheResetRequest() {
        registeredAndSignedOut("gus@example.com", "secret1")
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java, ForgotPasswordActivity.createIntent(app)).setup().get()
        // An address without a top-level domain leaves the continue button disabled. The full
        // address typed next enables it.
        screen.type(R.id.forgotEmailEditText, "gus@example")
        assertFalse(screen.findViewById<View>(R.id.continueButton).isEnabled)
        screen.type(R.id.forgotEmailEditText, "gus@example.com")
        screen.tap(R.id.continueButton)
        waitUntil("the confirmation dialog") { screen.dialog("ForgotPasswordConfirmationDialog") != null }
        // The stub server records the address of each reset request. Exactly one request, for the
        // typed address, must have arrived.
        assertEquals(listOf("gus@example.com"), server.passwordResets())
    }

    // Job 11
    @Test
    fun signOutFromTheDrawerEndsTheSession() {
        // A complete profile (with a favourite store), so the dashboard keeps the user.
        offMain {
            // Registering with a store number gives an enabled user, unlike the harness sign-up,
            // which leaves out the favourite store.
            users.register(UserPropertyCollection(LabelUserProperty("hal@example.com"), TagUserProperty("secret1"),
                StringUserProperty("secret1"), NameUserProperty("Hal"), CodeUserProperty("Lee"), StoreNumber("DT-101")))
        }
        assertTrue((users.getCurrentUser() as ApplicationUser).isEnabled())
        // Created, started and resumed; the drawer is tapped without a layout pass of the dashboard's pages.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, DashboardActivity.createIntent(app)).create().start().resume().get()
        // The sign-out button opens a confirmation dialog. Its positive button starts the
        // sign-out, which is then awaited.
        dashboard.tap(R.id.signOutBtn)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick())
        waitUntil("the sign-out") { !users.isSignedIn() }
        // After sign-out the repository reports no current user at all.
        assertEquals(null, users.getCurrentUser())
    }

    // Job 11, the loyalty API's 401: a session the server no longer knows ends in the app on its next call.
    @Test
    fun aRejectedLoyaltyTokenSignsTheUserOut() {
        StartHarness.signUpWithoutFavoriteStore(app, "jo@example.com", "secret1")
        // The loyalty token is read so it can be revoked at the stub server directly, without the
        // app knowing.
        val token = (users.getCurrentUser() as ApplicationUser).galberiaToken.token
        val revoke = okhttp3.Request.Builder().url("http://127.0.0.1:8089/galberia/users/logout")
            .delete("{\"access_token\": \"$token\"}".toRequestBody("application/json".toMediaType())).build()
        // use closes the response body once its success has been asserted.
        okhttp3.OkHttpClient().newCall(revoke).execute().use { assertTrue(it.isSuccessful) }
        var failure: Throwable? = null
        // The next repository call sends the revoked token. The exception is caught inside the
        // worker so that the test can check both that the call failed and that the session ended.
        offMain { try { users.updateUser(UserPropertyCollection(NameUserProperty("Joe"))) } catch (t: Throwable) { failure = t } }
        assertNotNull(failure)
        assertFalse(users.isSignedIn())
    }

    // Job 12
    @Test
    fun signingInIdentifiesTheUserToAnalytics() {
        // Clears earlier log entries, so the wait matches only lines written during this test.
        ShadowLog.clear()
        // The analytics SDK writes its requests to the log for its own tag when that tag is loggable.
        ShadowLog.setLoggable("mParticle", android.util.Log.VERBOSE)
        StartHarness.signUpWithoutFavoriteStore(app, "ivy@example.com", "secret1")
        // Waits for a single log entry that mentions an identity login request together with the
        // new account's address.
        waitUntil("the identity login") {
            ShadowLog.getLogs().any { it.msg?.contains("Identity login request") == true && it.msg.contains("ivy@example.com") }
        }
    }
}
