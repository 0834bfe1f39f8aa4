/*
 * Signs a user up, out and back in through the GalberiaComponent that GalberiaModule builds, then
 * reads account details and redeems the single reward, all against an in-process server. The
 * component gets an in-memory UserStorage, so what it keeps on sign-in and drops on sign-out can
 * be checked directly. The module's configuration is reused with only the port changed to the
 * server's.
 */
package app.galberia.auth

import androidx.test.core.app.ApplicationProvider
import app.di.GalberiaModule
import app.model.store.UserProfile
import app.redemption.RewardRedemption
import app.result.Optional
import app.talvoza.UserResponse
import app.userproperties.CodeUserProperty
import app.userproperties.LabelUserProperty
import app.userproperties.NameUserProperty
import app.userproperties.StringUserProperty
import app.userproperties.TagUserProperty
import app.userproperties.UserPropertyCollection
import com.seltatix.drabelio.sdk.galberia.errors.GalberiaHttpException
import galberia.GalberiaComponent
import galberia.UserStorage
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rx.Observable
import stubserver.StubServer

// The plain Application stands in for the app's own Application class until that class compiles.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GalberiaAuthRepositoryTest {
    /**
     * Started when the test instance is built, so each test gets its own server, which is stopped
     * after it.
     */
    private val server = StubServer(0).start()

    @After
    fun stopServer() = server.stop()

    /**
     * Stands in for app.profile.UserRepository (the Room-backed UserStorage AppServiceModule
     * builds), which doesn't compile yet: it keeps the signed-in user's response in memory.
     */
    private class InMemoryUserStorage : UserStorage {
        // The last response given to loginOrUpdateUser; null means no user is stored.
        var response: UserResponse? = null

        override fun observeUser(): Observable<Optional<UserProfile>> {
            // With no user the observable completes without emitting, rather than emitting an
            // absent value.
            val user = response?.user ?: return Observable.empty()
            return Observable.just(Optional.Present<UserProfile>(user))
        }

        override fun getValidUser(): UserProfile? = response?.user

        // Read from the stored response's access token, so it is null before sign-in and after
        // logout.
        override fun getGalberiaTokenString(): String? = response?.accessToken?.token

        override fun loginOrUpdateUser(userResponse: UserResponse): UserProfile {
            response = userResponse
            return userResponse.user
        }

        override fun logout() {
            response = null
        }
    }

    /** Built as the app's GalberiaModule builds it, with the base URL moved to the in-process server's port. */
    private fun component(userStorage: UserStorage): GalberiaComponent {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val module = GalberiaModule()
        val config = module.createGalberiaConfig(context, module.createUserAgentInfo(context))
        // Only the port is replaced; scheme, host and path stay as the module set them.
        val portMoved = config.copy(baseUrl = config.baseUrl().newBuilder().port(server.port()).build())
        return module.buildGalberiaComponent(OkHttpClient(), portMoved, userStorage, module.createGalberiaErrorHandler(context))
    }

    @Test
    fun signInThenBalanceThenRedeemReward() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The module's own base URL, checked before the port is moved, so the component below
        // differs from it only in port.
        assertEquals("http://127.0.0.1:8089/galberia/", GalberiaModule().let { it.createGalberiaConfig(context, it.createUserAgentInfo(context)) }.baseUrl().toString())
        val storage = InMemoryUserStorage()
        val galberia = component(storage)
        val auth = galberia.userRepository

        auth.register(UserPropertyCollection(LabelUserProperty("ann@example.com"), TagUserProperty("secret1"),
            StringUserProperty("secret1"), NameUserProperty("Ann"), CodeUserProperty("Lee")))
        // Signs out after registering, so the failed log-in below starts with no stored user.
        auth.signOut()

        // A different TagUserProperty value is refused as a GalberiaHttpException carrying the
        // fixed message checked next.
        val wrong = assertThrows(GalberiaHttpException::class.java) {
            auth.logIn(UserPropertyCollection(LabelUserProperty("ann@example.com"), TagUserProperty("wrong-pw")))
        }
        assertEquals("Incorrect information submitted. Please retry.", wrong.message)
        // The failed attempt leaves nothing in UserStorage.
        assertEquals(null, storage.getValidUser())

        val user = auth.logIn(UserPropertyCollection(LabelUserProperty("ann@example.com"), TagUserProperty("secret1")))
        assertEquals("Ann", user?.firstName)
        assertTrue(auth.isSignedIn())

        val details = runBlocking { galberia.checkinRepository.fetchAccountDetails() }
        assertEquals(0.0, details.accountBalance.redeemablePoints, 0.0)
        // single() fails unless the account has exactly one reward.
        val welcome = details.rewards.single()
        assertEquals("Welcome Fries", welcome.name)
        assertTrue(runBlocking { galberia.loyaltyRepository.getProfile() }.items.isEmpty())

        val redemption = runBlocking { galberia.redemptionRepository.redeem(RewardRedemption(welcome.rewardId)) }
        assertNotNull(redemption.redemptionTrackingCode)
        // The tracking code is an R followed by one or more digits or capital letters.
        assertTrue(redemption.redemptionTrackingCode, redemption.redemptionTrackingCode.matches(Regex("R[0-9A-Z]+")))
        assertEquals("Welcome Fries", redemption.redeemableName)
        // Redeeming takes the reward off the account, so a fresh fetch lists none.
        assertTrue(runBlocking { galberia.checkinRepository.fetchAccountDetails() }.rewards.isEmpty())
    }
}
