package app.di

import android.content.Context
import app.galberia.AppVersionInfo
import galberia.GalberiaComponent
import galberia.GalberiaComponentBuilder
import galberia.GalberiaConfig
import app.galberia.GalberiaSessionProvider
import galberia.UserAgentInfo
import galberia.UserStorage
import errors.PunchhErrorHandler as GalberiaErrorHandler
import app.reporting.CrashReporterProvider
import com.zipscene.mobile.sns.R
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * Creates and provides the GalberiaComponent.
 *
 * This module configures and builds the top-level GalberiaComponent from the
 * HTTP client, configuration, user storage and error handler.
 */
class GalberiaModule {
    /**
     * Builds the GalberiaComponent, the main entry point for the SDK.
     * It injects the necessary dependencies into the GalberiaComponentBuilder.
     */
    fun buildGalberiaComponent(
        httpClient: OkHttpClient,
        galberiaConfig: GalberiaConfig,
        galberiaUserStorage: UserStorage,
        galberiaErrorHandler: GalberiaErrorHandler,
    ): GalberiaComponent =
        GalberiaComponentBuilder
            .builder()
            .client(httpClient.newBuilder())
            .config(galberiaConfig)
            .userStorage(galberiaUserStorage)
            .errorHandler(galberiaErrorHandler)
            .build()

    /**
     * Creates the configuration object required by the Galberia SDK.
     * This includes API keys, URLs, and initial session information.
     */
    fun createGalberiaConfig(context: Context, userAgentInfo: UserAgentInfo): GalberiaConfig {
        // The trailing slash makes relative paths resolve under the base path. For example,
        // resolving "users" against ".../v1" gives ".../users", while against ".../v1/" it gives
        // ".../v1/users". toHttpUrl throws if the resource is not a valid URL.
        val baseUrl = (context.getString(R.string.GalberiaBaseUrl) + "/").toHttpUrl()
        val clientId = context.getString(R.string.GalberiaClientId)
        val clientSecret = context.getString(R.string.GalberiaClientSecret)
        // The session is read once, while the config is built.
        val session = GalberiaSessionProvider.getSession(context)
        return GalberiaConfig(
            baseUrl,
            clientId,
            clientSecret,
            session,
            userAgentInfo
        )
    }

    /**
     * Creates the error handler used by the Galberia SDK.
     */
    fun createGalberiaErrorHandler(context: Context): GalberiaErrorHandler {
        return GalberiaErrorHandler(CrashReporterProvider.getReporter())
    }

    fun createUserAgentInfo(context: Context): UserAgentInfo {
        // The version details are fixed literals here, so a version change means editing them.
        return UserAgentInfo.create(
            context,
            AppVersionInfo("com.example.mobile.app", "4.9.0", "1588"),
        )
    }

}
