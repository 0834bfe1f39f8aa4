/*
 * Holds the auth providers, flow handler and listener as process-wide state that initialize sets
 * and the static getters read.
 */
package app.security

import auth.AuthFlowHandler
import auth.AuthListener
import auth.AuthProviders

object AppDependencies
{

    private lateinit var _api: AuthProviders

    private lateinit var _navigation: AuthFlowHandler

    private lateinit var _analytics: AuthListener

    // Reading any getter before initialize throws UninitializedPropertyAccessException, because
    // the backing fields are lateinit.
    @JvmStatic
    val api: AuthProviders
        get() = _api

    @JvmStatic
    val navigation: AuthFlowHandler
        get() = _navigation

    @JvmStatic
    val analytics: AuthListener
        get() = _analytics

    // A later call replaces all three values.
    @JvmStatic
    fun initialize(
            api: AuthProviders,
            navigation: AuthFlowHandler,
            analytics: AuthListener
    )
    {
        this._api = api
        this._navigation = navigation
        this._analytics = analytics
    }
}
