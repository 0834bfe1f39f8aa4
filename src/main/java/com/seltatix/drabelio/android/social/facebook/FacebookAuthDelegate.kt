/*
 * Runs Facebook login for a lifecycle-bound host and reports the outcome to a listener. onCreate
 * must run before a login result can arrive: it creates the callback manager and registers
 * LoginCallback, and onActivityResult forwards results to that manager. signIn reuses a current
 * valid token or otherwise starts a login. Either way a token reaches proceedWithToken, which
 * reports success with the token alone or first fetches profile fields through a Graph request.
 * After success the SDK session is logged out unless the config asks to keep it.
 */
package com.seltatix.drabelio.android.social.facebook

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import app.auth.facebook.ActivityResultHandler
import app.auth.facebook.FacebookAuthData
import app.auth.facebook.FacebookAuthListener
import app.auth.facebook.FacebookJsonUtils
import app.auth.facebook.FacebookManagerConfig
import com.facebook.AccessToken
import com.facebook.GraphResponse
import com.facebook.FacebookSdk
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import host.LifecycleHost
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

class FacebookAuthDelegate @JvmOverloads constructor(
    private val contextDelegate: LifecycleHost,
    private val listener: FacebookAuthListener,
    private val config: FacebookManagerConfig = FacebookManagerConfig()
) : LifecycleObserver, ActivityResultHandler {

    /**
     * Stays null when the SDK was not initialized at ON_CREATE, and in that case onActivityResult
     * returns false.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Kept so that onDestroy can cancel a profile request that is still in flight.
     */
    private var graphRequestTask: GraphRequestAsyncTask? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        Logger.tree.info("onActivityResult($requestCode, $resultCode, $data) callbackManager = $callbackManager")

        // Returns true only when the callback manager exists and consumed the result, so the host
        // can handle any other result itself.
        return callbackManager?.onActivityResult(requestCode, resultCode, data) ?: false
    }

    override fun signIn() {
        Logger.tree.info("signIn()")

        val accessToken = AccessToken.getCurrentAccessToken()
        // A token counts as valid only if it is non-null, non-empty and not expired. For example,
        // an expired token falls through to a fresh login.
        if (isTokenValid(accessToken)) {
            accessToken?.let { proceedWithToken(it) }
        } else {
            Logger.tree.info("signIn()..loginWithReadPermissions")
            FacebookJsonUtils.startLogin(
                contextDelegate,
                LoginManager.getInstance(),
                READ_PERMISSIONS.toList()
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logger.tree.info("onCreate()")

        // This guard keeps the delegate from making SDK calls before the SDK is initialized;
        // skipping it leaves callbackManager null.
        if (FacebookSdk.isInitialized()) {
            callbackManager = CallbackManager.Factory.create()
            LoginManager.getInstance().registerCallback(callbackManager, LoginCallback())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.tree.info("onDestroy()")

        // Mirrors onCreate's guard. Unregistering detaches LoginCallback from the shared
        // LoginManager, and cancelling stops a pending profile response from reaching the
        // listener.
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().unregisterCallback(callbackManager)

            graphRequestTask?.let {
                it.cancel(true)
            }
        }
    }

    private fun isTokenValid(accessToken: AccessToken?): Boolean {
        return accessToken != null
                && accessToken.token != null
                && accessToken.token.isNotEmpty()
                && !accessToken.isExpired
    }

    private fun requestUserProfile(accessToken: AccessToken) {
        val request = GraphRequest.newMeRequest(accessToken) { jsonObject, response ->
            onGraphResponse(
                accessToken,
                jsonObject,
                response
            )
        }

        val parameters = Bundle()
        // Limits the Graph request to the fields that onGraphResponse reads back.
        parameters.putString("fields", "id,first_name,last_name,email,gender,birthday")
        request.parameters = parameters
        graphRequestTask = request.executeAsync()
    }

    private fun onGraphResponse(
        accessToken: AccessToken,
        jsonObject: JSONObject?,
        response: GraphResponse?
    ) {
        try {
            // A null jsonObject gives null for every profile field but still reports success with
            // the token. A JSONException raised by a reader is reported as an error instead.
            val authData = FacebookAuthData(
                accessToken.token,
                jsonObject?.let { FacebookJsonUtils.readString(it, "email") },
                jsonObject?.let { FacebookJsonUtils.readBirthday(it, "birthday") },
                jsonObject?.let { FacebookJsonUtils.readGender(it, "gender") },
                jsonObject?.let { FacebookJsonUtils.readString(it, "first_name") },
                jsonObject?.let { FacebookJsonUtils.readString(it, "last_name") },
                jsonObject?.let { FacebookJsonUtils.readString(it, "id") }
            )

            notifySuccess(authData)
        } catch (e: JSONException) {
            notifyError(e)
        }
    }

    private fun notifyCancel() {
        Logger.tree.info("notifyCancel()")
        listener.onCanceled()
    }

    private fun notifyError(e: Throwable) {
        Logger.tree.error(e, "notifyError($e)")
        listener.onError(e)
    }

    private fun notifySuccess(facebookAuthData: FacebookAuthData) {
        Logger.tree.info("notifySuccess($facebookAuthData)")
        listener.onSuccess(facebookAuthData)

        // Logging out after the listener call clears the current token, so the next signIn goes
        // through login again.
        if (!config.keepLoggedIn) {
            LoginManager.getInstance().logOut()
        }
    }

    private fun proceedWithToken(accessToken: AccessToken) {
        Logger.tree.info("proceedWithToken($accessToken)")

        if (config.loadUserInfo) {
            requestUserProfile(accessToken)
        } else {
            notifySuccess(
                FacebookAuthData(
                    accessToken.token
                )
            )
        }
    }

    private inner class LoginCallback : FacebookCallback<LoginResult> {

        override fun onError(error: FacebookException) {
            notifyError(error)

            // With keepLoggedIn set, a session left valid after a failed login is logged out here.
            // Without it, no logout happens on this path.
            if (config.keepLoggedIn && isTokenValid(AccessToken.getCurrentAccessToken())) {
                LoginManager.getInstance().logOut()
            }
        }

        override fun onSuccess(loginResult: LoginResult) {
            proceedWithToken(loginResult.accessToken)
        }

        override fun onCancel() {
            notifyCancel()
        }
    }

    companion object {

        /**
         * Passed to startLogin as a list when there is no valid token to reuse.
         */
        private val READ_PERMISSIONS =
            arrayOf("public_profile", "email")
    }
}
