/*
 * Assembles the loyalty client's object graph. The setters store four inputs, and build() requires
 * each one. It then uses NetworkModule to make the header interceptor, the authenticator, the HTTP
 * client, Gson and GalberiaApi, and finally creates every repository over that single API. Setters
 * may be called in any order and repeated, with the last value kept.
 */
package galberia

import app.galberia.GalberiaMetaDataRepository
import app.galberia.GiftCardRepositoryFactory
import app.galberia.auth.GalberiaAuthRepositoryFactory
import app.galberia.network.NetworkModule
import app.redemption.RedemptionServiceFactory
import checkin.CheckinRepositoryImpl
import errors.PunchhErrorHandler
import messaging.MessageRepositoryFactory
import okhttp3.OkHttpClient

/**
 * Builds a GalberiaComponent: the HTTP client (its builder gets the signing and header
 * interceptor and the 401 authenticator), the config, the user storage and the error handler are
 * all required.
 */
class GalberiaComponentBuilder private constructor() {
    /**
     * Stays null until its setter runs, and build() refuses any input still null.
     */
    private var client: OkHttpClient.Builder? = null
    private var config: GalberiaConfig? = null
    private var userStorage: UserStorage? = null
    private var errorHandler: PunchhErrorHandler? = null

    /**
     * Each setter returns this builder through apply, so calls chain.
     */
    fun client(client: OkHttpClient.Builder) = apply { this.client = client }

    fun config(config: GalberiaConfig) = apply { this.config = config }

    fun userStorage(userStorage: UserStorage) = apply { this.userStorage = userStorage }

    fun errorHandler(errorHandler: PunchhErrorHandler) = apply { this.errorHandler = errorHandler }

    /**
     * Each call makes a new NetworkModule, API and set of repositories.
     */
    fun build(): GalberiaComponent {
        // checkNotNull throws IllegalStateException with the given message, so the first missing
        // input in this order is the one reported.
        val client = checkNotNull(client) { "client is required" }
        val config = checkNotNull(config) { "config is required" }
        val userStorage = checkNotNull(userStorage) { "userStorage is required" }
        val errorHandler = checkNotNull(errorHandler) { "errorHandler is required" }
        val network = NetworkModule()
        // The header interceptor is built from four providers: signature, User-Agent and device id
        // come from config, and authorization comes from userStorage. The authenticator reads
        // userStorage too.
        val httpClient = network.provideHttpClient(
            client,
            network.provideHeadersInterceptor(
                network.provideSignatureProvider(config),
                network.provideUserAgentHeaderProvider(config),
                network.provideDeviceIdHeaderProvider(config),
                network.provideAuthorizationHeaderProvider(userStorage),
            ),
            network.provideAuthenticator(userStorage),
            config,
        )
        // Every repository below receives this same api instance.
        val api = network.provideGalberiaApi(httpClient, config, network.provideGson())
        // All repositories except loyaltyRepository receive errorHandler. The user and loyalty
        // repositories also receive userStorage.
        return GalberiaComponent(
            userRepository = GalberiaAuthRepositoryFactory().create(config, api, userStorage, errorHandler),
            loyaltyRepository = GalberiaRepositoryFactory().createRepository(config, api, userStorage),
            redemptionRepository = RedemptionServiceFactory().create(api, config, errorHandler),
            checkinRepository = CheckinRepositoryImpl(api, config, errorHandler),
            messagesRepository = MessageRepositoryFactory().create(api, config, errorHandler),
            metaDataRepository = GalberiaMetaDataRepository(api, config, errorHandler),
            giftCardRepository = GiftCardRepositoryFactory().createGiftCardRepository(api, config, errorHandler),
        )
    }

    companion object {
        /**
         * Lets Java call GalberiaComponentBuilder.builder(). With the constructor private, this is
         * the only way to get a builder.
         */
        @JvmStatic
        fun builder() = GalberiaComponentBuilder()
    }
}
