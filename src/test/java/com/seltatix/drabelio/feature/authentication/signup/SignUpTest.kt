/*
 * Exercises SignupPresenter against a StubServer that answers both the ordering API client and the
 * Galberia user repository. app.profile.UserRepository is the repository's user storage, and its
 * OloTokenProvider calls UserApi.getOrCreateUser with the access token. setUp runs before each
 * test: it points both clients at the server and fills AppDependencies with the repository. One
 * test signs up, watches the stored user's transitions through sign-out, and then repeats the same
 * form to get a refusal. The other submits bad fields and checks the per-field errors while
 * nothing is stored. submit pumps the main looper until the recording view holds the expected
 * number of calls.
 */
package com.seltatix.drabelio.feature.authentication.signup

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.olo.UserApi
import app.di.GalberiaModule
import app.model.store.SignInParam
import app.profile.OloTokenProvider
import app.profile.UserRepository as StoredUser
import app.security.AppDependencies
import app.userproperties.BooleanUserProperty
import app.userproperties.CodeUserProperty
import app.userproperties.DateTimeUserProperty
import app.userproperties.LabelUserProperty
import app.userproperties.NameUserProperty
import app.userproperties.StringUserProperty
import app.userproperties.TagUserProperty
import app.userproperties.TextUserProperty
import app.userproperties.UserPropertyCollection
import store.StoreNumber
import auth.AuthFlowHandler
import auth.AuthListener
import auth.AuthProviders
import auth.AuthStep
import auth.Counters
import com.seltatix.apps.stock.CompositeAction
import com.seltatix.apps.stock.LoginUserAction
import com.seltatix.apps.stock.LogoutUserAction
import com.zipscene.mobile.sns.R
import model.Screen
import model.SignInMethod
import okhttp3.OkHttpClient
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import user.UserRepository
import validation.DefaultPropertyType
import validation.ErrorDescription
import validation.PasswordLengthError
import validation.PasswordMissingSymbolError
import validation.PhoneStartDigitsError
import kotlin.reflect.KClass

// Sign-up and sign-out through the app's presenter, its loyalty user repository and its Room-backed user
// storage, against the stand-in server (both APIs). The plain Application stands in for the app's own
// until that class compiles; SignUpActivity's part is a view that records what the screen would show.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignUpTest {
    /**
     * Starts on a free port when the test instance is built; stopServer stops it after each test.
     */
    private val server = StubServer(0).start()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Assigned in setUp. The StoredUser alias keeps this storage apart from user.UserRepository,
     * which is held in users.
     */
    private lateinit var storage: StoredUser
    private lateinit var users: UserRepository

    private class RecordingView : SignupView {
        val calls = mutableListOf<String>()
        /**
         * Keeps the map from the latest showValidationErrors, so the test can compare it whole.
         */
        var errors: Map<KClass<out SignInParam>, ErrorDescription> = emptyMap()
        override fun showProgress() { calls += "progress" }
        override fun showError(error: Throwable) { calls += "error" }
        override fun showValidationErrors(errors: Map<KClass<out SignInParam>, ErrorDescription>) { calls += "invalid"; this.errors = errors }
        override fun hideLoading() { calls += "hideLoading" }
        override fun clearErrors() { calls += "clearErrors" }
        override fun hideKeyboard() = Unit
        override fun navigateToNextStep() { calls += "next" }
        override fun enableSubmitButton() { calls += "enabled" }
        override fun disableSubmitButton() { calls += "disabled" }
    }

    @Before
    fun setUp() {
        // The ordering API client at the server's port, as the app's start does with R.string.DrabeLioHost.
        val client = api.client.ApiClient.getInstance()
        // Initialised with server.baseUrl() before it is installed as the request handler, so the
        // ordering calls made during sign-up go to the stub server.
        client.init(context, server.baseUrl(), context.getString(R.string.OloKey), false)
        client.configure(OkHttpClient())
        // Installs the configured client as the request handler for api.olo, the package that
        // UserApi belongs to.
        api.olo.ApiClient.setRequestHandler(client)
        // AppServiceModule.GalberiaTokenProvider's exchange (that module doesn't compile yet), with no basket.
        storage = StoredUser(context, object : OloTokenProvider {
            override fun exchangeToken(accessToken: String) = UserApi.getOrCreateUser("galberia", accessToken, "")
        })
        val module = GalberiaModule()
        val config = module.createGalberiaConfig(context, module.createUserAgentInfo(context))
        val portMoved = config.copy(baseUrl = config.baseUrl().newBuilder().port(server.port()).build())
        // storage is this component's user storage, which is why the tests read the signed-up user
        // back from storage rather than from users.
        users = module.buildGalberiaComponent(OkHttpClient(), portMoved, storage, module.createGalberiaErrorHandler(context)).userRepository
        // One object serves as both counters and passwordPolicy.
        val counters = object : Counters { override val primary = 8; override val secondary = 20; override val tertiary = 10 }
        AppDependencies.initialize(object : AuthProviders {
            override val storage = users
            override val counters = counters
            // Unlike the sign-in test, this formatter includes the year.
            override val formatter = DateTimeFormat.forPattern("MM/dd/yyyy")
            override val userService = users
            override val passwordPolicy = counters
        }, object : AuthFlowHandler {
            override fun startAuthForResult(activity: Activity, requestCode: Int) = Unit
            override fun onAuthInit(context: Context) = Unit
            override fun onAuthResume(activity: Activity) = Unit
            override fun onAuthPause(context: Context) = Unit
            override fun onAuthStop(context: Context) = Unit
            override fun onAuthDestroy(activity: Context) = Unit
        }, object : AuthListener {
            override fun onAuthStarted(authMethod: SignInMethod, authFrom: Screen, step: AuthStep, success: Boolean) = Unit
            override fun onAuthFinished(authMethod: SignInMethod, authFrom: Screen, step: AuthStep, success: Boolean) = Unit
        })
    }

    @After
    fun stopServer() = server.stop()

    /**
     * The defaults make a valid sign-up form, so each test overrides only the fields it wants to
     * break. The form has nine properties, including a store number and a true boolean.
     */
    private fun form(email: String = "ann@example.com", phone: String = "2125551234", password: String = "Secret1!",
                     firstName: String = "Ann", birthday: LocalDate = LocalDate(1990, 5, 6)) =
        UserPropertyCollection(NameUserProperty(firstName), CodeUserProperty("Lee"), LabelUserProperty(email),
            TextUserProperty(phone), TagUserProperty(password), StringUserProperty(password),
            DateTimeUserProperty(birthday), StoreNumber("DT-101"), BooleanUserProperty(true))

    /**
     * Submits, then polls for up to 10 seconds, idling the main looper and sleeping 20 ms each
     * round, until count calls are recorded. A timeout ends the wait silently and leaves the
     * failure to the assertions.
     */
    private fun submit(presenter: SignupPresenter, view: RecordingView, form: UserPropertyCollection, count: Int) {
        presenter.submitSignup(form)
        val deadline = System.currentTimeMillis() + 10_000
        while (view.calls.size < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun createsAnAccountThenSignsOut() {
        // The user actions watch the stored user, identifying the user on sign-in and ending the session on sign-out.
        val transitions = mutableListOf<String>()
        // Subscribes to the stored user's stream, so each sign-in or sign-out adds one entry to
        // transitions.
        storage.observeUser().subscribe(CompositeAction(LoginUserAction { transitions += "in" }, LogoutUserAction { transitions += "out" }))
        val presenter = SignupPresenter(Screen.OnBoarding)
        val view = RecordingView()
        presenter.attachView(view)
        // Checking the full valid form records "enabled", which is the first entry of the expected
        // list.
        presenter.updateSubmitState(form())
        // Four calls are expected: "enabled" from the line above, then clearErrors, progress and
        // next from the submit.
        submit(presenter, view, form(), 4)
        assertEquals(listOf("enabled", "clearErrors", "progress", "next"), view.calls)
        assertEquals("Ann", storage.getValidUser()?.firstName)
        assertEquals(listOf("in"), transitions)

        // Signing out through users clears the stored user, and the stored user's stream then
        // records "out".
        users.signOut()
        assertNull(storage.getValidUser())
        assertEquals(listOf("in", "out"), transitions)

        // The same e-mail again: the server refuses it and the screen shows the error.
        view.calls.clear()
        submit(presenter, view, form(), 4)
        // A refused sign-up ends with error and then hideLoading, and never reaches next.
        assertEquals(listOf("clearErrors", "progress", "error", "hideLoading"), view.calls)
    }

    @Test
    fun badEntriesShowTheirErrorsAndSendNothing() {
        val presenter = SignupPresenter(Screen.OnBoarding)
        val view = RecordingView()
        presenter.attachView(view)
        // Every field except the store number and the boolean is made invalid: an e-mail with no
        // dot after the at-sign, a phone starting with 0, a short password, a blank first name and
        // a birthday twelve years ago.
        val bad = form(email = "ann@example", phone = "0125551234", password = "Sec1!", firstName = "",
            birthday = LocalDate.now().minusYears(12))
        // The phone property is dropped before the submit state is checked; the test expects
        // "disabled".
        presenter.updateSubmitState(UserPropertyCollection(*bad.getComponents().filter { it !is TextUserProperty }.toTypedArray()))
        // Only two calls are awaited, "disabled" and "invalid", because validation errors stop the
        // submit before progress is shown.
        submit(presenter, view, bad, 2)
        assertEquals(listOf("disabled", "invalid"), view.calls)
        // Fields whose check has no specific error map to DefaultPropertyType.Instance, while the
        // phone and the password get their own error objects.
        assertEquals(mapOf(NameUserProperty::class to DefaultPropertyType.Instance, LabelUserProperty::class to DefaultPropertyType.Instance,
            TextUserProperty::class to PhoneStartDigitsError, TagUserProperty::class to PasswordLengthError,
            DateTimeUserProperty::class to DefaultPropertyType.Instance), view.errors)
        // Long enough but weak: the first missing kind of character is reported.
        assertEquals(mapOf(TagUserProperty::class to PasswordMissingSymbolError), presenter.validatePassword("Secret12").errors)
        // No stored user after the failed submit shows that no sign-up took place.
        assertNull(storage.getValidUser())
    }
}
