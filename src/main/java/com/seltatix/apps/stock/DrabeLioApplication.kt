package com.seltatix.apps.stock

import addresses.DeliveryAddressSource
import addresses.UserStorage
import app.analytics.AnalyticsTracker
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import apiregistry.ApiClientRegistry
import appcore.ApiClient
import api.client.StoreCache
import api.client.HiltInjectedApplication
import api.client.StoreSyncCoordinator
import appstate.AppStateObserver
import appstate.DefaultAppStateObserver
import auth.AuthFlowHandler
import auth.AuthListener
import auth.AuthProviders
import auth.AuthStep
import auth.Counters
import authentication.AuthModule
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.mparticle.MParticle
import com.mparticle.MParticleOptions
import com.mparticle.identity.BaseIdentityTask
import com.perimeterx.msdk.PXManager
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivity
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.profile.password.ForgotPasswordActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.zipscene.mobile.sns.R
import app.common.AppConfig
import common.HttpLogger
import common.SslFallback
import common.TaskRunner
import app.di.RepositoryComponent
import events.AppEvents
import app.util.PermissionObserver
import inapp.InAppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lifecycle.ActivityLifecycle
import location.LocationTracking
import location.RadarClient
import app.loyalty2.FetchConfig
import app.loyalty2.LoyaltyManager
import model.Screen
import model.SignInMethod
import okhttp3.Cache
import okhttp3.OkHttpClient
import app.olo2.MenuRepository
import app.olo2.OloBasketService
import app.olo2.OloOrderService
import olo.OloRestaurantProvider
import olo.OloStoreLocator
import app.olo2.StoreValueCardCleaner
import app.profile.ApplicationUser
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.json.JSONObject
import push.PushNotificationRepository
import app.userproperty.GcmTokenUserProperty
import app.registry.CounterRegistry
import rx.schedulers.Schedulers
import app.core.AuthManager
import app.order2.BasketService
import sdk.CacheMode
import app.core.MenuCache
import network.NomNomApi
import app.core.OrderCache
import app.core.RepositoryHolder
import sdk.RestaurantRegistry
import app.core.SessionManager
import sdk.StoreLocator
import sdkdata.DataScope
import security.Obfuscator
import security.SecurityInitializer
import startup.AppContext
import subscriptions.SubscriptionGroup
import tasks.DelayType
import timber.log.Timber
import trips.TripSdk
import app.ui.IntentUtils
import app.result.StoreSource
import app.userproperties.UserProperty
import app.common.AppUtils
import app.common.DebugNotificationHelper
import app.common.RetryInterceptor
import util.SecretKeys
import app.common.WebLinks
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.random.Random

class DrabeLioApplication : HiltInjectedApplication() {

    lateinit var _applicationComponent: RepositoryComponent
    lateinit var _userRepository: StoreSource
    lateinit var coreRepository: StoreCache
    lateinit var _deliveryAddressRepository: DeliveryAddressSource
    lateinit var featureRepository: PermissionObserver
    lateinit var _pushNotificationRepository: PushNotificationRepository
    lateinit var _appLoyaltyRepository: LoyaltyManager
    lateinit var logOutUseCase: StoreSyncCoordinator
    lateinit var httpClient: OkHttpClient

    private val appStateObserver: AppStateObserver = DefaultAppStateObserver(this)

    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Returns our instance of the dependency injection component in order to inject the
     * dependencies into the desired destination.
     * @return RepositoryComponent injector instance
     */
    @Deprecated("Get dependencies through HILT instead of AppComponent")
    fun getAppComponent(): RepositoryComponent {
        return _applicationComponent
    }

    fun getDeliveryAddress(): DeliveryAddressSource {
        return _deliveryAddressRepository
    }

    fun getUserRepo(): StoreSource {
        return _userRepository
    }

    private val disposables = SubscriptionGroup()

    /*
    Authentication Data Init.
    */

    private fun initAuthFlow() {
        AuthModule.init(object : AuthProviders {
            // Captured once when AuthModule.init runs, so later reassignment of _userRepository is
            // not seen by the auth module.
            private val storage: UserStorage = _userRepository

            override fun getStorage(): UserStorage {
                return storage
            }

            override fun getCounters(): Counters {
                return object : Counters {
                    /**
                     * The auth module's length limits are 8 minimum and 20 maximum, and
                     * phoneLength is 10.
                     */
                    override fun minLength(): Int {
                        return 8
                    }

                    override fun maxLength(): Int {
                        return 20
                    }

                    override fun phoneLength(): Int {
                        return 10
                    }
                }
            }

            override fun getFormatter(): DateTimeFormatter {
                // Month and day only, with no year.
                return DateTimeFormat.forPattern("MM/dd")
            }

        }, NavigationActions(), AuthAnalyticsListener())
    }

    private fun initSetup() {
        registerActivityLifecycleCallbacks(
            ActivityLifecycle(
                true,
                true,
                setOf(),
                setOf()
            )
        )
    }

    private fun observePushMessages() {
        // Only messages carrying a notification payload are shown. Data-only messages reach just
        // the observer in observePushTokenAndData.
        _pushNotificationRepository.observeMessages { message ->
            message.notification?.let {
                showPushNotification(it)
            }
        }
    }

    private fun observePushTokenAndData() {
        _pushNotificationRepository.observeToken { token ->
            if (getUserRepo().isSignedIn()) {
                getUserRepo().updateProperty(UserProperty(GcmTokenUserProperty(token)))
            }
        }

        _pushNotificationRepository.observeMessages {
            // Runs for every message, including those that also show a notification.
            _appLoyaltyRepository.handlePushData(it.data)
        }
    }

    private fun initContextServices() {
        val context = this.applicationContext
        AppContext.initialize(context)
        AppEvents.activate(this)
    }

    private fun startPerimeterX() {
        PXManager.getInstance().start(this, getString(R.string.perimeter_x_id))
    }

    private fun preInitialize() {}

    private fun scheduleOriginalDataClear() {
        // Clears RestaurantRegistry's OriginalData off the calling thread via TaskRunner.
        TaskRunner.run {
            clearCacheData()
        }
    }

    private fun clearCacheData() {
        RestaurantRegistry.getInstance().clear(DataScope.OriginalData)
    }

    /*
    MParticle
     */

    private fun initMParticle() {
        val pushSenderId = getString(R.string.MParticleFirebaseSenderID)
        val environment = MParticle.Environment.Production

        // The identify-task success and the identity state listener push the same id to TripSdk
        // under both metadata keys, so either path keeps it current.
        val identityTask = BaseIdentityTask().addSuccessListener { identityApiResult ->
            val mParticleId = identityApiResult.user.id.toString()
            Timber.d("Refresh radar metadata: $mParticleId | from identityTask")
            TripSdk.setUserId(mParticleId)
            TripSdk.setMetadata(JSONObject().apply {
                put("mParticleId", mParticleId)
                put("brazeExternalId", mParticleId)
            })
        }

        // Registered before MParticle.start. With ?. nothing is attached when getInstance()
        // returns null.
        MParticle.getInstance()?.Identity()
            ?.addIdentityStateListener { user, _ ->
                val mParticleId = user.id.toString()
                Timber.d("Refresh radar metadata: $mParticleId | from identityStateListener")
                TripSdk.setUserId(mParticleId)
                TripSdk.setMetadata(JSONObject().apply {
                    put("mParticleId", mParticleId)
                    put("brazeExternalId", mParticleId)
                })
            }

        MParticle.start(
            MParticleOptions.builder(this)
                .credentials(getString(R.string.MParticleKey), getString(R.string.MParticleSecret))
                .environment(environment)
                .identifyTask(identityTask)
                .logLevel(MParticle.LogLevel.VERBOSE)
                .dataplan("sns_mobile_data_plan", null)
                .build()
        )

        // Done after start so getInstance() refers to the started SDK.
        MParticle.getInstance()?.Messaging()
            ?.enablePushNotifications(pushSenderId)

        InAppLogger.setLogLevel(2)
    }

    /*
    Clear cached original data in the background
    */

    private fun scheduleDataPurge() {
        disposables.add(DelayType.fromAction {
            // failures of either step are ignored
            try {
                OrderCache.getInstance().clearCache(DataScope.OriginalData)
            } catch (error: Throwable) {
            }
            try {
                OrderCache.getInstance().clearStorage(DataScope.OriginalData)
            } catch (error: Throwable) {
            }
        }.subscribeOn(Schedulers.io()).subscribe())
    }

    /*
    Private method for Push Notifications
     */

    private fun showPushNotification(notification: RemoteMessage.Notification) {
        // Setup NotificationBuilder
        createNotificationChannel2()

        // Must use the same channel id that createNotificationChannel2 registers, or the
        // notification is not shown on API 26+.
        val builder = NotificationCompat.Builder(this, getString(R.string.default_push_channel_id))
            .setSmallIcon(R.drawable.ic_notification_stke)
            .setColor(ContextCompat.getColor(this, R.color.accent))
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(notification.body)
                    .setSummaryText(notification.title))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setWhen(System.currentTimeMillis())

        // A random id keeps each push as its own notification. Only an id collision replaces an
        // earlier one.
        NotificationManagerCompat.from(this).notify(Random.nextInt(), builder.build())
    }

    private fun createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName: CharSequence = getString(R.string.default_push_channel_name)
            val channelDescription = getString(R.string.default_push_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Create the NotificationChannel, but only on API 26+
            val channel =
                NotificationChannel(getString(R.string.default_push_channel_id), channelName, importance)
            channel.description = channelDescription
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun refreshLoyaltyStatus() {
        // Runs detached on IO. runCatching drops any fetch failure.
        GlobalScope.launch(Dispatchers.IO) {
            // failures are ignored
            runCatching {
                // Signed-in users fetch everything. Otherwise FetchConfig(true) is used.
                if (getUserRepo().isSignedIn()) {
                    _appLoyaltyRepository.fetch(FetchConfig.all())
                } else {
                    _appLoyaltyRepository.fetch(FetchConfig(true))
                }
            }
        }
    }

    class AuthAnalyticsListener : AuthListener {
        override fun onAuthStarted(
            authMethod: SignInMethod,
            authFrom: Screen,
            step: AuthStep,
            success: Boolean
        ) {
            AnalyticsTracker.getInstance().trackAuthStarted(authMethod, authFrom, step, success)
        }

        override fun onAuthFinished(
            authMethod: SignInMethod,
            authFrom: Screen,
            step: AuthStep,
            success: Boolean
        ) {
            AnalyticsTracker.getInstance().trackAuthFinished(authMethod, authFrom, step, success)
        }

    }

    class NavigationActions : AuthFlowHandler {
        override fun startAuthForResult(activity: Activity, requestCode: Int) {
            val intent = SelectFavoriteStoreActivity.createIntent(activity)
            activity.startActivityForResult(intent, requestCode)
        }

        override fun onAuthInit(context: Context) {
            context.startActivity(ForgotPasswordActivity.createIntent(context))
        }

        override fun onAuthResume(activity: Activity) {
            WebLinks.open(activity)
        }

        override fun onAuthPause(context: Context) {
            IntentUtils.launch(context, DashboardActivity::class.java)
        }

        override fun onAuthStop(context: Context) {
            context.startActivity(SignUpActivity.createIntent(context, Screen.OnBoarding))
        }

        override fun onAuthDestroy(activity: Context) {
            AppUtils.launch(activity)
        }

    }

    override fun onCreate() {
        // Planted before super.onCreate so logging during it is captured.
        Timber.plant(Timber.DebugTree())
        super.onCreate()
        // Must be set before anything reads instance, appComponent() or isLoggedIn, which read
        // _appContext directly and throw while it is uninitialized.
        _appContext = this
        preInitialize()

        // app config
        AppConfig.init(this)

        // auth flow
        initAuthFlow()

        // analytics
        AnalyticsTracker.init(this)

        // perimeter-x
        startPerimeterX()

        // DrabeLio Config
        initDrabeLioSdk(this)

        // App context service
        initContextServices()
        LocationTracking.initialize(this, RadarClient(getString(R.string.radar_client_id)))
        // push setup
        observePushTokenAndData()
        observePushMessages()

        // mParticle init
        initMParticle()

        // activity lifecycle setup
        initSetup()

        scheduleOriginalDataClear()

        // refresh loyalty status on cold open
        refreshLoyaltyStatus()
        DebugNotificationHelper.init(this)
        configureRemoteConfig()
    }

    fun initDrabeLioSdk(context: Context) {
        try {

            // The 2 is passed to both the ApiClient and NomNomApi configurations.
            val retryInterceptor = RetryInterceptor(2)
            val resources = context.resources
            val apiEndpoint = resources.getString(R.string.DrabeLioHost)
            val oloKey = resources.getString(R.string.OloKey)

            StoreLocator.searchRadius = 100.0
            ApiClient.getInstance().init(context, apiEndpoint, oloKey, false)
            ApiClientRegistry.register(ApiClient.getInstance())
            // configure runs after init on the same ApiClient instance. Both clients share
            // httpClient and the same RetryInterceptor.
            ApiClient.getInstance().configure(httpClient, retryInterceptor)

            SecurityInitializer.initialize(context, "")

            RestaurantRegistry.register(OloRestaurantProvider())
            StoreLocator.register(OloStoreLocator())
            RestaurantRegistry.register(OloRestaurantProvider())
            SessionManager.register("creditcard", StoreValueCardCleaner())
            MenuCache.register(MenuRepository())
            BasketService.register(OloBasketService())
            OrderCache.register(OloOrderService())
            RepositoryHolder.register(CounterRegistry())
            AuthManager.init(getUserRepo(), getDeliveryAddress(), "olo")
            NomNomApi.init(context, getString(R.string.drabelioApiUrl), false)
            NomNomApi.configure(
                httpClient,
                retryInterceptor
            )
            CacheMode.init(getString(R.string.appClientId), CacheMode.Source.DrabeLio)

            disposables.add(
                getUserRepo().observeUser()
                    .subscribeOn(Schedulers.io())
                    .subscribe(UserChangeSubscriber(
                        { scheduleDataPurge() },
                        { runBlocking { logOutUseCase.syncStores() } }
                    ) { update ->
                        val user = update?.value as? ApplicationUser
                        AuthManager.getInstance().setUserToken(user?.session?.token)
                    }))
        } catch (e: Exception) {
            Timber.e(e.message)
        }
    }

    companion object {
        private lateinit var _appContext: DrabeLioApplication

        private var obfuscator: Obfuscator? = null

        private fun configureSsl(builder: OkHttpClient.Builder, context: Context): OkHttpClient.Builder {
            return try {
                val stream: InputStream = context.resources.openRawResource(R.raw.steaknshake)
                val password = getObfuscator()!!.reveal(SecretKeys.CLOUDFLARE_KEYSTORE).toCharArray()
                val keyStore = KeyStore.getInstance("PKCS12")
                keyStore.load(stream, password)
                val keyManagerFactory = KeyManagerFactory.getInstance("X509")
                keyManagerFactory.init(keyStore, password)
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null KeyStore loads the platform default trust store. trustManagers[0] is its
                // X509 manager, which OkHttp needs alongside the socket factory.
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers = trustManagerFactory.trustManagers
                val sslContext = SSLContext.getInstance("TLS")
                // Key managers come from the bundled PKCS12 store. Passing null trust managers
                // makes the context use the platform default ones.
                sslContext.init(keyManagerFactory.keyManagers, null, SecureRandom())
                val socketFactory = sslContext.socketFactory
                builder.sslSocketFactory(socketFactory, trustManagers[0] as X509TrustManager)
            } catch (e: CertificateException) {
                Timber.e(e)
                SslFallback.configure(builder)
            } catch (e: IOException) {
                Timber.e(e)
                SslFallback.configure(builder)
            } catch (e: NoSuchAlgorithmException) {
                Timber.e(e)
                SslFallback.configure(builder)
            } catch (e: KeyStoreException) {
                Timber.e(e)
                SslFallback.configure(builder)
            } catch (e: UnrecoverableKeyException) {
                Timber.e(e)
                SslFallback.configure(builder)
            } catch (e: KeyManagementException) {
                Timber.e(e)
                SslFallback.configure(builder)
            }
        }

        private fun getObfuscator(): Obfuscator? {
            if (obfuscator == null) {
                obfuscator = Obfuscator(DrabeLioApplication::class.qualifiedName)
            }
            return obfuscator
        }

        fun provideLoggingInterceptor(): HttpLogger {
            val logger = HttpLogger()
            // NONE means no HTTP traffic is logged.
            logger.setLevel(HttpLogger.Level.NONE)
            return logger
        }

        fun provideOkHttpBuilder(context: Context): OkHttpClient.Builder {
            val file = File(context.cacheDir, "okhttpCache")
            // 10485760 bytes is 10 * 1024 * 1024, a 10 MiB disk cache under cacheDir.
            val cache = Cache(file, 10485760L)
            val builder = OkHttpClient.Builder().cache(cache)
            val unit = TimeUnit.SECONDS
            // Connect, write and read timeouts are 15 seconds each. SSL setup runs last so it
            // works on the fully configured builder.
            return configureSsl(builder.connectTimeout(15L, unit).writeTimeout(15L, unit).readTimeout(15L, unit), context)
        }

        /**
         * Returns our instance of this Application class
         * @return DrabeLioApplication instance
         */
        @JvmStatic
        val instance: DrabeLioApplication
            get() = _appContext

        @Deprecated("Get dependencies through HILT instead of AppComponent")
        @JvmStatic
        fun appComponent(): RepositoryComponent {
            return _appContext.getAppComponent()
        }

        fun configureRemoteConfig() {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build()
            remoteConfig.setConfigSettingsAsync(settings)
        }

        /**
         * Determines if the signed in customer is subscribed to push notifications
         * @return false when the application or the user repository is not initialized yet
         */
        @JvmStatic
        fun isPushNotificationSubscribed(): Boolean {
            var subscribed = false
            // Returns false before onCreate sets _appContext or before _userRepository is
            // assigned, instead of throwing.
            if (::_appContext.isInitialized) {
                if (_appContext::_userRepository.isInitialized) {
                    val user = _appContext._userRepository.currentUser()
                    if (user != null) {
                        // A null subscription flag counts as not subscribed.
                        subscribed = user.pushNotificationSubscription == true
                    }
                }
            }
            return subscribed
        }

        /**
         * Determines if a customer is logged in or not
         * @return true if logged in, false otherwise.
         */
        @JvmStatic
        val isLoggedIn: Boolean
            get() = _appContext.getUserRepo().isSignedIn()
    }
}
