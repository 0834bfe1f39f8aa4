/*
 * Sets up the whole app process when it starts. onCreate wires auth callbacks into
 * AppDependencies, starts analytics, bot protection, the API clients with their store, menu,
 * basket and order registrations, location, push and mParticle, then starts a background cache
 * rebuild and a loyalty refresh. The lateinit repositories and httpClient are never assigned in
 * this class, so they must already be set when onCreate's steps read them. The companion's
 * _appContext, set in onCreate, backs every static accessor. The companion also builds the shared
 * OkHttp builder with a client-certificate TLS setup and a fallback.
 */
package com.seltatix.apps.stock

import repository.DeliveryAddressSource
import user.UserRepository
import app.analytics.AnalyticsTracker
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.seltatix.apps.stock.utils.NetworkChangeReceiver
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import api.client.ApiClient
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
import app.security.AppDependencies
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
import okhttp3.logging.HttpLoggingInterceptor
import common.SslFallback
import common.TaskRunner
import api.client.ClientInfoInterceptor
import app.di.RepositoryComponent
import com.facebook.appevents.AppEventsLogger
import app.util.PermissionObserver
import com.braze.support.BrazeLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.braze.BrazeActivityLifecycleCallbackListener
import io.radar.sdk.Radar
import app.loyalty2.FetchConfig
import app.loyalty2.LoyaltyManager
import model.Screen
import model.SignInMethod
import okhttp3.Cache
import okhttp3.OkHttpClient
import app.olo2.MenuRepository
import app.olo2.OloBasketService
import app.olo2.OloOrderService
import app.olo2.StoreRepository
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
import app.core.BasketManager
import app.core.MenuCache
import network.NomNomApi
import app.core.OrderCache
import app.core.RepositoryHolder
import app.core.SessionManager
import security.Obfuscator
import security.SecurityInitializer
import app.db.migrations.AppContext
import rx.Completable
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import app.ui.IntentUtils
import app.result.StoreSource
import app.userproperties.UserPropertyCollection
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

    /**
     * Backs getAppComponent and, through it, every component accessor in the companion. Reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var _applicationComponent: RepositoryComponent
    /**
     * Used here as a StoreSource and handed to the auth module as a UserRepository, so the same
     * object serves both roles. isPushNotificationSubscribed checks isInitialized on it before
     * reading it.
     */
    lateinit var _userRepository: StoreSource
    lateinit var coreRepository: StoreCache
    lateinit var _deliveryAddressRepository: DeliveryAddressSource
    lateinit var featureRepository: PermissionObserver
    /**
     * Receives three callbacks in onCreate: a token listener and two message handlers, one for
     * loyalty data and one for display.
     */
    lateinit var _pushNotificationRepository: PushNotificationRepository
    lateinit var _appLoyaltyRepository: LoyaltyManager
    /**
     * Its syncStores runs inside runBlocking from the user-change subscription in initDrabeLioSdk,
     * so that subscriber thread waits until the sync returns.
     */
    lateinit var logOutUseCase: StoreSyncCoordinator
    /**
     * Shared by ApiClient and NomNomApi in initDrabeLioSdk. If it is unset there, the access
     * throws inside that method's try, and every registration after that point is skipped.
     */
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

    /**
     * Property form of getUserRepo; it returns the same object.
     */
    val auth: StoreSource get() = _userRepository

    /**
     * Holds the user-change subscription and each purge Completable so they stay referenced while
     * they run.
     */
    private val disposables = CompositeSubscription()

    /*
    Authentication Data Init.
    */

    private fun initAuthFlow() {
        // The anonymous AuthProviders, NavigationActions and AuthAnalyticsListener give the auth
        // module its storage, its limits, its screen navigation and its analytics.
        AppDependencies.initialize(object : AuthProviders {
            // Captured once when AppDependencies.initialize runs, so later reassignment of _userRepository is
            // not seen by the auth module.
            override val storage: UserRepository = _userRepository

            // A new Counters object is built on each read, but its values are constants, so
            // callers always see the same three numbers.
            override val counters: Counters
                get() = object : Counters {
                    /**
                     * The auth module's length limits: primary is the 8 minimum, secondary the
                     * 20 maximum, and tertiary the phone length 10.
                     */
                    override val primary: Int
                        get() = 8

                    override val secondary: Int
                        get() = 20

                    override val tertiary: Int
                        get() = 10
                }

            // Builds a new month/day formatter on each read, with no year: 5 March prints as
            // "03/05".
            override val formatter: DateTimeFormatter
                get() = DateTimeFormat.forPattern("MM/dd")

            // Returns the repository already captured in storage, so both properties refer to the
            // same object.
            override val userService: UserRepository
                get() = storage

            // Returns the same limits as counters, so the password policy and the general counters
            // cannot drift apart.
            override val passwordPolicy: Counters
                get() = counters

        }, NavigationActions(), AuthAnalyticsListener())
    }

    /**
     * Runs late in onCreate, so these callbacks see only activities created after it.
     */
    private fun initSetup() {
        // Lets the forced-update check find the visible activity.
        registerActivityLifecycleCallbacks(app.async.ActivityTracker.getInstance())
        // The two empty sets exclude no activity classes from Braze's lifecycle handling.
        registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(
                true,
                true,
                setOf(),
                setOf()
            )
        )
    }

    /**
     * Shows only messages that carry a notification payload. Data-only messages pass through here
     * without effect and reach only the loyalty handler.
     */
    private fun observePushMessages() {
        _pushNotificationRepository.addPushNotificationHandler { message ->
            message.notification?.let {
                showPushNotification(it)
            }
        }
    }

    /**
     * Also registers the loyalty data handler. This runs before observePushMessages in onCreate,
     * so the loyalty handler is added first.
     */
    private fun observePushTokenAndData() {
        _pushNotificationRepository.addPushTokenListener { token ->
            if (getUserRepo().isSignedIn()) {
                getUserRepo().updateUser(UserPropertyCollection(GcmTokenUserProperty(token)))
            }
        }

        _pushNotificationRepository.addPushNotificationHandler {
            // Gets the data map of every message, including messages that also carry a visible
            // notification.
            _appLoyaltyRepository.handleNotification(it.data)
        }
    }

    /**
     * AppContext is initialized before the Facebook app-events activation and the receiver
     * registration.
     */
    private fun initContextServices() {
        val context = this.applicationContext
        AppContext.initialize(context)
        AppEventsLogger.activateApp(this)
        // Connectivity changes reach a receiver registered at run time only (Android 7+); a system
        // broadcast needs no export flag.
        context.registerReceiver(NetworkChangeReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private fun startPerimeterX() {
        // The app id comes from a string resource, so each build flavour can supply its own.
        PXManager.getInstance().start(this, getString(R.string.perimeter_x_id))
    }

    private fun preInitialize() {}

    /**
     * Clearing must come before the refetch. If the order were reversed, the freshly downloaded
     * stores would be wiped.
     */
    private fun scheduleOriginalDataClear() {
        // Clears the store cache off the calling thread via TaskRunner.
        TaskRunner.run {
            clearCacheData()
            // Every restaurant is saved again for the cached store lookups; a failed download is ignored.
            runCatching { app.olo2.MetaDataRefresher().getCustomer(modes.CacheMode.OriginalData) }
        }
    }

    private fun clearCacheData() {
        // This is app.core.StoreCache, a different class from the imported api.client.StoreCache
        // used for coreRepository.
        app.core.StoreCache.getInstance().clearStores()
    }

    /*
    MParticle
     */

    private fun initMParticle() {
        val pushSenderId = getString(R.string.MParticleFirebaseSenderID)
        // Always Production, whatever the build type.
        val environment = MParticle.Environment.Production

        // After identify succeeds, the mParticle user id is sent to Radar as the user id and as
        // both metadata values. For example, id 42 produces
        // {"mParticleId":"42","brazeExternalId":"42"}.
        val identityTask = BaseIdentityTask().addSuccessListener { identityApiResult ->
            val mParticleId = identityApiResult.user.id.toString()
            Timber.d("Refresh radar metadata: $mParticleId | from identityTask")
            Radar.setUserId(mParticleId)
            Radar.setMetadata(JSONObject().apply {
                put("mParticleId", mParticleId)
                put("brazeExternalId", mParticleId)
            })
        }

        // Registered before MParticle.start, through safe calls. When getInstance() returns null,
        // no listener is added and only identityTask updates Radar. The listener repeats the Radar
        // update for each later identity change.
        MParticle.getInstance()?.Identity()
            ?.addIdentityStateListener { user, _ ->
                val mParticleId = user.id.toString()
                Timber.d("Refresh radar metadata: $mParticleId | from identityStateListener")
                Radar.setUserId(mParticleId)
                Radar.setMetadata(JSONObject().apply {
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
                .build()
        )

        // Called after start, with the sender id read at the top of the method.
        MParticle.getInstance()?.Messaging()
            ?.enablePushNotifications(pushSenderId)

        BrazeLogger.logLevel = 2
    }

    /*
    Clear cached original data in the background
    */

    private fun scheduleDataPurge() {
        // Each call adds one more Completable to disposables. It runs on the io scheduler, so the
        // main thread never waits on the cache clear.
        disposables.add(Completable.fromAction {
            // failures are ignored; clear() empties the cached lists and resets the stored orders
            try {
                OrderCache.getInstance().clear()
            } catch (error: Throwable) {
            }
        }.subscribeOn(Schedulers.io()).subscribe())
    }

    /*
    Private method for Push Notifications
     */

    private fun showPushNotification(notification: RemoteMessage.Notification) {
        // Setup NotificationBuilder
        createNotificationChannel()

        // Must use the same channel id that createNotificationChannel registers, or the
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

        // A random id gives each notification its own slot, so a new push does not replace an
        // earlier one unless the ids happen to collide.
        NotificationManagerCompat.from(this).notify(Random.nextInt(), builder.build())
    }

    private fun createNotificationChannel() {
        // Below API 26 there are no channels. The builder's channel id is then ignored, and
        // PRIORITY_DEFAULT sets the ranking instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName: CharSequence = getString(R.string.default_push_channel_name)
            val channelDescription = getString(R.string.default_push_channel_description)
            // Default importance matches the builder's PRIORITY_DEFAULT, so behaviour is the same
            // before and after API 26.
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
        // Runs on GlobalScope, so the refresh is not cancelled with any component. The signed-in
        // check is read on the IO thread when the coroutine starts.
        GlobalScope.launch(Dispatchers.IO) {
            // failures are ignored
            runCatching {
                if (getUserRepo().isSignedIn()) {
                    // Signed-in users fetch FetchConfig.all; signed-out users get
                    // FetchConfig(true) instead.
                    _appLoyaltyRepository.refreshState(FetchConfig.all)
                } else {
                    _appLoyaltyRepository.refreshState(FetchConfig(true))
                }
            }
        }
    }

    /**
     * Routes auth callbacks to the tracker: onAuthStarted reports through trackLogin and
     * onAuthFinished through trackSignUp. Both pass all four arguments on unchanged.
     */
    class AuthAnalyticsListener : AuthListener {
        override fun onAuthStarted(
            authMethod: SignInMethod,
            authFrom: Screen,
            step: AuthStep,
            success: Boolean
        ) {
            AnalyticsTracker.getInstance().trackLogin(authMethod, authFrom, step, success)
        }

        override fun onAuthFinished(
            authMethod: SignInMethod,
            authFrom: Screen,
            step: AuthStep,
            success: Boolean
        ) {
            AnalyticsTracker.getInstance().trackSignUp(authMethod, authFrom, step, success)
        }

    }

    /**
     * Every callback only launches a screen and keeps no state, so one fresh instance per
     * initialize is enough.
     */
    class NavigationActions : AuthFlowHandler {
        override fun startAuthForResult(activity: Activity, requestCode: Int) {
            val intent = SelectFavoriteStoreActivity.createIntent(activity)
            // The result goes to the calling activity's onActivityResult under the requestCode the
            // auth module passed in.
            activity.startActivityForResult(intent, requestCode)
        }

        override fun onAuthInit(context: Context) {
            context.startActivity(ForgotPasswordActivity.createIntent(context))
        }

        override fun onAuthResume(activity: Activity) {
            // Opens the terms-and-conditions link from the given activity.
            WebLinks.openTermsConditions(activity)
        }

        override fun onAuthPause(context: Context) {
            IntentUtils.startActivity(context, DashboardActivity::class.java)
        }

        override fun onAuthStop(context: Context) {
            // The sign-up screen is told that it was opened from Screen.OnBoarding.
            context.startActivity(SignUpActivity.createIntent(context, Screen.OnBoarding))
        }

        override fun onAuthDestroy(activity: Context) {
            // Returns the user to the home screen through AppUtils.
            AppUtils.startHomeActivity(activity)
        }

    }

    /**
     * The order of the steps matters. _appContext must be set before anything uses the static
     * accessors. initAuthFlow reads _userRepository. initDrabeLioSdk registers the StoreRepository
     * that scheduleOriginalDataClear's cache work runs after.
     */
    override fun onCreate() {
        // Planted before super.onCreate, so logs written during the base-class setup are printed.
        Timber.plant(Timber.DebugTree())
        super.onCreate()
        // From here on, every companion accessor returns this instance instead of throwing.
        _appContext = this
        preInitialize()

        // auth flow
        initAuthFlow()

        // analytics
        AnalyticsTracker.initialize(this)

        // perimeter-x
        startPerimeterX()

        // DrabeLio Config
        initDrabeLioSdk(this)

        // App context service
        initContextServices()
        // The location SDK reads its host from its "host" setting: the place search's server.
        getSharedPreferences("RadarSDK", MODE_PRIVATE).edit().putString("host", getString(R.string.radar_host)).apply()
        // Initialized after the "host" preference is written, so the SDK reads that host when it
        // starts.
        Radar.initialize(this, getString(R.string.radar_client_id))
        // push setup
        observePushTokenAndData()
        observePushMessages()

        // mParticle init
        initMParticle()

        // activity lifecycle setup
        initSetup()

        // Started after initDrabeLioSdk has registered the store, menu, basket and order services.
        scheduleOriginalDataClear()

        // refresh loyalty status on cold open
        refreshLoyaltyStatus()
        DebugNotificationHelper.ensureDebugChannel(this)
        // Only applies the fetch interval; no fetch is started here.
        configureRemoteConfig()
    }

    /**
     * One try covers every step. The first exception skips all later registrations and logs only
     * its message.
     */
    fun initDrabeLioSdk(context: Context) {
        try {

            // One interceptor instance is shared by ApiClient and NomNomApi.
            val retryInterceptor = RetryInterceptor(2)
            val resources = context.resources
            val apiEndpoint = resources.getString(R.string.DrabeLioHost)
            val oloKey = resources.getString(R.string.OloKey)

            // Set before StoreRepository is registered with the same cache.
            app.core.StoreCache.defaultRadius = 100.0
            // init must precede setRequestHandler and configure, which both use the same
            // singleton.
            ApiClient.getInstance().init(context, apiEndpoint, oloKey, false)
            // api.olo.ApiClient and the imported api.client.ApiClient are different classes. This
            // makes the second delegate its requests to the first.
            api.olo.ApiClient.setRequestHandler(ApiClient.getInstance())
            ApiClient.getInstance().configure(httpClient, retryInterceptor)

            SecurityInitializer.initialize(context, "")

            app.core.StoreCache.register(StoreRepository())
            SessionManager.register("creditcard", StoreValueCardCleaner())
            MenuCache.register(MenuRepository())
            BasketManager.register(OloBasketService())
            OrderCache.register(OloOrderService())
            RepositoryHolder.register(CounterRegistry())
            // Needs both repositories set and the registrations above done.
            AuthManager.init(getUserRepo(), getDeliveryAddress(), "olo")
            NomNomApi.init(context, getString(R.string.drabelioApiUrl), false)
            NomNomApi.configure(
                httpClient,
                retryInterceptor
            )
            ClientInfoInterceptor.init(getString(R.string.appClientId), ClientInfoInterceptor.Source.DrabeLio)

            // The three callbacks purge the order cache, sync stores through logOutUseCase, and
            // update the auth token.
            disposables.add(
                getUserRepo().observeStore()
                    .subscribeOn(Schedulers.io())
                    .subscribe(UserChangeSubscriber(
                        { scheduleDataPurge() },
                        { runBlocking { logOutUseCase.syncStores() } }
                    ) { update ->
                        val user = update?.get() as? ApplicationUser
                        AuthManager.getInstance().setToken(user?.oloToken?.token)
                    }))
        } catch (e: Exception) {
            Timber.e(e.message)
        }
    }

    companion object {
        /**
         * Set only in onCreate. All accessors below read it without a check, except
         * isPushNotificationSubscribed.
         */
        private lateinit var _appContext: DrabeLioApplication

        private var obfuscator: Obfuscator? = null

        /**
         * Builds a client-certificate TLS setup from a PKCS12 keystore in raw resources, while
         * server trust stays with the platform defaults. Each of the six listed exceptions is
         * logged and the builder goes to SslFallback.configure. Any other exception propagates to
         * the caller.
         */
        private fun configureSsl(builder: OkHttpClient.Builder, context: Context): OkHttpClient.Builder {
            return try {
                // The password comes first: without it the bundled keystore is not opened.
                val password = getObfuscator()!!.reveal(SecretKeys.CLOUDFLARE_KEYSTORE).toCharArray()
                val stream: InputStream = context.resources.openRawResource(R.raw.steaknshake)
                val keyStore = stream.use {
                    // use closes the stream even when load throws. That IOException then takes the
                    // fallback path.
                    KeyStore.getInstance("PKCS12").also { ks -> ks.load(it, password) }
                }
                val keyManagerFactory = KeyManagerFactory.getInstance("X509")
                // The same password unlocks both the store and its private key.
                keyManagerFactory.init(keyStore, password)
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null keystore selects the platform's default trusted certificates.
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers = trustManagerFactory.trustManagers
                val sslContext = SSLContext.getInstance("TLS")
                // Null trust managers make the context use the default trust. That matches
                // trustManagers[0], which OkHttp receives alongside the factory.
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

        /**
         * Created on first call, keyed with this class's qualified name, and reused afterwards.
         */
        private fun getObfuscator(): Obfuscator? {
            if (obfuscator == null) {
                obfuscator = Obfuscator(DrabeLioApplication::class.qualifiedName)
            }
            return obfuscator
        }

        fun provideLoggingInterceptor(): HttpLoggingInterceptor {
            val logger = HttpLoggingInterceptor()
            // NONE logs nothing, so this interceptor is silent wherever it is added.
            logger.setLevel(HttpLoggingInterceptor.Level.NONE)
            return logger
        }

        fun provideOkHttpBuilder(context: Context): OkHttpClient.Builder {
            val file = File(context.cacheDir, "okhttpCache")
            // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB disk cache under cacheDir/okhttpCache.
            val cache = Cache(file, 10485760L)
            val builder = OkHttpClient.Builder().cache(cache)
            val unit = TimeUnit.SECONDS
            // Connect, write and read timeouts are 15 seconds each. configureSsl is applied last,
            // to the fully timed builder.
            return configureSsl(builder.connectTimeout(15L, unit).writeTimeout(15L, unit).readTimeout(15L, unit), context)
        }

        /**
         * Returns our instance of this Application class
         * @return DrabeLioApplication instance
         */
        @JvmStatic
        @get:JvmName("instanceValue")
        val instance: DrabeLioApplication
            get() = _appContext

        /**
         * The JvmName annotations on the properties keep their JVM getters from clashing with
         * same-named functions. For example, instance would otherwise compile to getInstance(),
         * like this function. Each of these throws before onCreate has run.
         */
        @JvmStatic fun getInstance(): DrabeLioApplication = _appContext
        @JvmStatic val application: DrabeLioApplication get() = _appContext
        @JvmStatic fun getContext(): Context = _appContext
        @JvmStatic fun context(): Context = _appContext
        @get:JvmName("contextValue") @JvmStatic val context: Context get() = _appContext
        @JvmStatic fun getAppContext(): Context = _appContext
        @JvmStatic fun appContext(): Context = _appContext
        @get:JvmName("appContextValue") @JvmStatic val appContext: Context get() = _appContext
        /**
         * Unlike the others, returns the app's applicationContext rather than the instance itself.
         */
        @JvmStatic fun applicationContext(): Context = _appContext.applicationContext
        @JvmStatic fun buildHttpClient(context: Context): OkHttpClient.Builder = provideOkHttpBuilder(context)
        @JvmStatic fun createLoggingInterceptor(): HttpLoggingInterceptor = provideLoggingInterceptor()
        /**
         * All component accessors go through the deprecated appComponent().
         */
        @JvmStatic fun getApplicationComponent(): RepositoryComponent = appComponent()
        @JvmStatic fun dataComponent(): RepositoryComponent = appComponent()
        val appComponent: RepositoryComponent get() = appComponent()
        val component: RepositoryComponent get() = appComponent()
        /**
         * Unlike isPushEnabled, these throw if called before onCreate sets _appContext.
         */
        @JvmStatic fun isUserSignedIn(): Boolean = isLoggedIn
        @get:JvmName("isUserSignedInValue") @JvmStatic val isUserSignedIn: Boolean get() = isLoggedIn
        @JvmStatic fun isSignedIn(): Boolean = isLoggedIn
        @get:JvmName("isSignedInValue") @JvmStatic val isSignedIn: Boolean get() = isLoggedIn
        @JvmStatic val isPushEnabled: Boolean get() = isPushNotificationSubscribed()

        @Deprecated("Get dependencies through HILT instead of AppComponent")
        @JvmStatic
        fun appComponent(): RepositoryComponent {
            // Forwards to the instance's deprecated getAppComponent, which returns
            // _applicationComponent.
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
            // Starts false and becomes true only when the app and repository are initialized, a
            // user exists and its subscription flag is exactly true. A null flag stays false.
            var subscribed = false
            if (::_appContext.isInitialized) {
                if (_appContext::_userRepository.isInitialized) {
                    val user = _appContext._userRepository.getCurrentUser()
                    if (user != null) {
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
