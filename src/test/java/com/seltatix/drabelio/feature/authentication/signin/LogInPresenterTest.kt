/*
 * Drives LogInPresenter end to end against a StubServer, using the real user repository that
 * GalberiaModule builds over an in-memory storage. A member is registered and then signed out, and
 * the presenter first tries a wrong password and then the right one. The view records one tag per
 * call, so each assertion compares the exact sequence of screen calls. initAuth runs before the
 * presenter is created, so AppDependencies already holds this repository when the presenter
 * exists. Sign-in results are recorded asynchronously, so awaitCall pumps the Robolectric main
 * looper until the expected number of calls is present.
 */
package com.seltatix.drabelio.feature.authentication.signin

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.GalberiaModule
import app.model.store.UserProfile
import app.result.Optional
import app.security.AppDependencies
import app.talvoza.UserResponse
import app.userproperties.CodeUserProperty
import app.userproperties.LabelUserProperty
import app.userproperties.NameUserProperty
import app.userproperties.StringUserProperty
import app.userproperties.TagUserProperty
import app.userproperties.UserPropertyCollection
import auth.AuthFlowHandler
import auth.AuthListener
import auth.AuthProviders
import auth.AuthStep
import auth.Counters
import contract.LogInView
import galberia.UserStorage
import model.Screen
import model.SignInMethod
import okhttp3.OkHttpClient
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rx.Observable
import stubserver.StubServer
import user.UserRepository

// The plain Application stands in for the app's own Application class (and its AppDependencies.initialize)
// until that class compiles; LogInActivity waits on BaseToolbarActivity/ToolkitDialog, so the presenter is
// driven with a view that records what the screen would show.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogInPresenterTest {
    /**
     * Port 0 lets the server take any free port. The test rewrites the config's base URL to
     * server.port() so that requests reach it. The server starts once per test instance and is
     * stopped after each test.
     */
    private val server = StubServer(0).start()

    @After
    fun stopServer() = server.stop()

    /**
     * Keeps only the last UserResponse. loginOrUpdateUser stores it and logout clears it, so after
     * logout both the user and the token getters return null. observeUser emits nothing, so
     * nothing here reacts to user changes.
     */
    private class InMemoryUserStorage : UserStorage {
        var response: UserResponse? = null
        override fun observeUser(): Observable<Optional<UserProfile>> = Observable.empty()
        override fun getValidUser(): UserProfile? = response?.user
        override fun getGalberiaTokenString(): String? = response?.accessToken?.token
        // Returns the profile while saving the whole response, which keeps the access token
        // available to getGalberiaTokenString.
        override fun loginOrUpdateUser(userResponse: UserResponse): UserProfile = userResponse.user.also { response = userResponse }
        override fun logout() { response = null }
    }

    /** Records the calls LogInActivity would turn into its dialog, its error texts and finish(). */
    private class RecordingView : LogInView {
        /**
         * Tags are appended in call order and the assertions compare the whole list, so an extra
         * or a missing call fails the test.
         */
        val calls = mutableListOf<String>()
        override fun showLoadingIndicator() { calls += "loading" }
        override fun onSignInSuccess() { calls += "signedIn" }
        // LogInActivity.showSignInError shows the error dialog whose secondary action is navigateToResetPassword.
        override fun showSignInError(e: Throwable) { calls += "error:${e.message}"; navigateToResetPassword() }
        override fun navigateToResetPassword() { calls += "resetPassword" }
        override fun showPasswordError() { calls += "passwordError" }
        override fun showEmailError() { calls += "emailError" }
        override fun bindNavigator() { calls += "signUp" }
        override fun enableSignIn() { calls += "enabled" }
        override fun disableSignIn() { calls += "disabled" }
        /**
         * Not recorded, so keyboard setup never shows up in the expected sequences.
         */
        override fun configureKeyboard() = Unit
    }

    private fun initAuth(repository: UserRepository, resetPasswordOpened: MutableList<Context>) {
        // One object serves as both counters and passwordPolicy below.
        val counters = object : Counters { override val primary = 8; override val secondary = 20; override val tertiary = 10 }
        AppDependencies.initialize(object : AuthProviders {
            override val storage = repository
            override val counters = counters
            // The formatter holds month and day only.
            override val formatter: DateTimeFormatter = DateTimeFormat.forPattern("MM/dd")
            override val userService = repository
            override val passwordPolicy = counters
        }, object : AuthFlowHandler {
            override fun startAuthForResult(activity: Activity, requestCode: Int) = Unit
            override fun onAuthInit(context: Context) { resetPasswordOpened += context }
            override fun onAuthResume(activity: Activity) = Unit
            override fun onAuthPause(context: Context) = Unit
            override fun onAuthStop(context: Context) = Unit
            override fun onAuthDestroy(activity: Context) = Unit
        }, object : AuthListener {
            override fun onAuthStarted(authMethod: SignInMethod, authFrom: Screen, step: AuthStep, success: Boolean) = Unit
            override fun onAuthFinished(authMethod: SignInMethod, authFrom: Screen, step: AuthStep, success: Boolean) = Unit
        })
    }

    /**
     * Polls until view.calls has at least count entries or 10 seconds pass. Each round idles the
     * main looper so that posted callbacks run, then sleeps 20 ms. Running out of time is not a
     * failure by itself; the next assertEquals then reports the shorter list.
     */
    private fun awaitCall(view: RecordingView, count: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (view.calls.size < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun wrongPasswordOffersResetThenRightPasswordSignsIn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val module = GalberiaModule()
        val config = module.createGalberiaConfig(context, module.createUserAgentInfo(context))
        // Keeps the config's scheme, host and path and swaps only the port, so the repository
        // talks to the stub server.
        val portMoved = config.copy(baseUrl = config.baseUrl().newBuilder().port(server.port()).build())
        val storage = InMemoryUserStorage()
        val repository = module.buildGalberiaComponent(OkHttpClient(), portMoved, storage, module.createGalberiaErrorHandler(context)).userRepository
        // Registering and then calling signOut right away makes the sign-in steps below start from
        // a signed-out state.
        repository.register(UserPropertyCollection(LabelUserProperty("bob@example.com"), TagUserProperty("Secret1!"),
            StringUserProperty("Secret1!"), NameUserProperty("Bob"), CodeUserProperty("Ray")))
        repository.signOut()
        initAuth(repository, mutableListOf())

        val presenter = LogInPresenter(Screen.OnBoarding)
        val view = RecordingView()
        presenter.attachView(view)
        // With an empty password the test expects "disabled"; the non-empty password that follows
        // yields "enabled".
        presenter.validateCredentials("bob@example.com", "")
        presenter.validateCredentials("bob@example.com", "wrong-pw")
        assertEquals(listOf("disabled", "enabled"), view.calls)

        // Clearing between steps makes each assertion cover only the calls caused by that step.
        view.calls.clear()
        presenter.signIn("bob@example.com", "wrong-pw")
        awaitCall(view, 3)
        assertEquals(listOf("loading", "error:Incorrect information submitted. Please retry.", "resetPassword"), view.calls)
        // A failed sign-in leaves no current user in the repository.
        assertEquals(null, repository.getCurrentUser())

        view.calls.clear()
        presenter.signIn("bob@example.com", "Secret1!")
        awaitCall(view, 2)
        assertEquals(listOf("loading", "signedIn"), view.calls)
        // With the right password the repository reports signed in, and its current user carries
        // the first name given at registration.
        assertTrue(repository.isSignedIn())
        assertEquals("Bob", repository.getCurrentUser()?.firstName)
    }
}
