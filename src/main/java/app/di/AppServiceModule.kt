/*
 * Binds interfaces to their implementations for the app's services and repositories. One
 * UserSessionRepository, built by provideAppUserStoreRepository, is handed back unchanged by
 * several methods as StoreDataSource, Repository, StoreRepository and StoreSource.
 * provideUserRepository then turns that StoreSource into a UserRepository, so all of these roles
 * reach the same object. The token path runs from provideOloTokenProvider into provideUserStorage,
 * whose UserStorage is the type provideAppUserStoreRepository takes. Methods without parameters
 * build a new object on each call; provideSingletonRetryPolicy is the one exception.
 */
package app.di

import android.content.Context
import androidx.fragment.app.FragmentActivity
import api.client.StoreCache
import api.client.UserSessionRepository
import api.olo.UserApi
import app.common.WebLinks
import app.core.BasketManager
import app.data.ScheduleCache
import app.metadata.AppMetaDataRepository
import app.olo2.CreditCardStore
import app.olo2.DeliveryAddressStore
import app.onboarding.callbacks.ActivityAwareCallback
import app.onboarding.callbacks.UserListener
import app.preferences.PreferencesProvider
import app.preferences.PreferencesRepository
import app.profile.OloTokenProvider
import app.profile.UserRepository as OloUserStorage
import galberia.GalberiaComponent
import galberia.UserStorage
import push.PushNotificationRepository
import app.contract.GalberiaConfigProvider
import repository.CreditCardRepository
import repository.DeliveryAddressSource
import app.contract.EnvironmentProvider
import repository.Repository
import repository.StoreDataSource
import app.contract.PreferenceStore
import user.UserRepository
import app.result.StoreRepository
import app.result.StoreSource
import app.storage.GalberiaConfigImpl
import app.storage.GalberiaEnvironment
import app.storage.StringPreferences
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.dashboard.DashboardPromoRepository
import com.seltatix.apps.stock.views.dashboard.PromoSource
import com.seltatix.apps.stock.views.home.order.dashboard.WelcomeMessageRepository
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepositoryImpl
import schedule.StoreScheduleSource

/**
 * Provides the application's repository and service implementations for their interfaces.
 */
class AppServiceModule {

    /**
     * Keeps no state. Each activity that reports ready is passed straight to
     * WebLinks.openContactUs, so a single instance can serve any activity.
     */
    class ActivityHookImpl : ActivityAwareCallback {
        override fun onActivityReady(activity: FragmentActivity) {
            WebLinks.openContactUs(activity)
        }
    }

    /**
     * Turns an access token into the String that UserApi.getOrCreateUser returns. The call is
     * tagged "galberia" and carries the current basket id.
     */
    class GalberiaTokenProvider : OloTokenProvider {
        override fun exchangeToken(accessToken: String): String {
            // The basket may be null, and so may its id, so both reads are null-safe.
            val basket = BasketManager.getInstance().basket
            val basketId = basket?.basketId
            // With no basket, or a basket that has no id, an empty string is passed in place of
            // the id.
            val user = UserApi.getOrCreateUser("galberia", accessToken, basketId ?: "")
            return user
        }
    }

    /**
     * The same StoreCache is passed for two constructor parameters, so both roles share one cache.
     * The returned UserSessionRepository is the object that the pass-through methods below expose
     * under other interfaces.
     */
    fun provideAppUserStoreRepository(
        galberiaComponent: GalberiaComponent,
        appStoreRepository: StoreCache,
        galberiaUserStorage: UserStorage,
        pushNotificationRepository: PushNotificationRepository,
        appMetaDataRepository: AppMetaDataRepository,
    ) =
        UserSessionRepository(
            galberiaComponent.userRepository,
            galberiaUserStorage,
            appStoreRepository,
            appStoreRepository,
            pushNotificationRepository,
            appMetaDataRepository,
        )

    /**
     * Each call returns a new DeliveryAddressStore, so the caller decides whether the store is
     * shared.
     */
    fun provideDeliveryAddressRepository() : DeliveryAddressSource = DeliveryAddressStore()

    /**
     * No wrapper is added; the given repository is returned as StoreDataSource<Store>.
     */
    fun provideStoreRepository(repository: UserSessionRepository): StoreDataSource<Store> = repository

    /**
     * Each call creates a new, stateless GalberiaTokenProvider.
     */
    fun provideOloTokenProvider(): OloTokenProvider {
        return GalberiaTokenProvider()
    }

    /**
     * Passes the injected OnBoardingRepositoryImpl through unchanged as its interface.
     */
    fun provideOnBoardingRepository(preferencesOnBoardingRepository: OnBoardingRepositoryImpl): OnBoardingRepository =
        preferencesOnBoardingRepository

    /**
     * Always returns the shared UserListener.NoOpUserListener rather than a new instance.
     */
    fun provideSingletonRetryPolicy(): UserListener = UserListener.NoOpUserListener

    /**
     * Passes the given PreferencesRepository through unchanged as PreferencesProvider.
     */
    fun providePreferencesRepository(preferencesRepository: PreferencesRepository): PreferencesProvider = preferencesRepository

    fun provideActivityHook(): ActivityAwareCallback {
        return ActivityHookImpl()
    }

    /**
     * Builds a DashboardPromoRepository from the context and the user repository and returns it as
     * PromoSource.
     */
    fun provideDashboardRouter(
        context: Context,
        userRepository: UserRepository,
    ): PromoSource {
        return DashboardPromoRepository(context, userRepository)
    }

    fun provideCreditCardRepository(): CreditCardRepository {
        return CreditCardStore()
    }

    /**
     * Each call makes a new StoreCache. provideAppUserStoreRepository shares a cache between two
     * roles only when its caller passes it a single instance.
     */
    fun provideAppStoreRepository() : StoreCache = StoreCache()

    /**
     * Provides the [UserStorage] that obtains users through the [OloTokenProvider].
     */
    fun provideUserStorage(context: Context, oloTokenProvider: OloTokenProvider): UserStorage {
        // OloUserStorage is the imported alias for app.profile.UserRepository. It receives the
        // token provider, whose GalberiaTokenProvider does the token exchange.
        return  OloUserStorage(context, oloTokenProvider)
    }

    /**
     * Each call returns a new GalberiaEnvironment as EnvironmentProvider.
     */
    fun provideReferralRepository(): EnvironmentProvider = GalberiaEnvironment()

    /**
     * Returns the same UserSessionRepository as Repository<Store>.
     */
    fun provideStoreListRepository(repository: UserSessionRepository): Repository<Store> = repository

    /**
     * Returns the same UserSessionRepository as StoreRepository<Store>.
     */
    fun provideStoreReader(repository: UserSessionRepository): StoreRepository<Store> = repository

    /**
     * Each call returns a new ScheduleCache as StoreScheduleSource.
     */
    fun provideCheckoutRepository(): StoreScheduleSource = ScheduleCache()

    /**
     * Each call returns a new StringPreferences as PreferenceStore.
     */
    fun provideSurveyRepository(): PreferenceStore = StringPreferences()

    /**
     * Returns the StoreSource as a UserRepository with no conversion. Fed from
     * provideAppRepository, this is again the UserSessionRepository.
     */
    fun provideUserRepository(userRepository: StoreSource): UserRepository {
        return userRepository
    }

    /**
     * Exposes the UserSessionRepository as StoreSource, the input that provideUserRepository
     * takes.
     */
    fun provideAppRepository(repository: UserSessionRepository): StoreSource = repository

    /**
     * Each call builds a new WelcomeMessageRepository from the context.
     */
    fun provideOrderDashboard(context: Context): WelcomeMessageRepository {
        return WelcomeMessageRepository(context)
    }

    /**
     * GalberiaConfigProvider is backed by GalberiaConfigImpl, created fresh on each call.
     */
    fun provideBasketRepository(): GalberiaConfigProvider = GalberiaConfigImpl()
}
