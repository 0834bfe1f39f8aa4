/*
 * Runs Google sign-in for a lifecycle-bound host. It hands an OAuth token plus the account email
 * and names to onLoginComplete, or passes any failure to onError. onCreate must run first, because
 * it builds the sign-in client that signIn, reportError and reportSuccess use. signIn reuses the
 * last signed-in account or launches the sign-in activity, whose result returns through
 * onActivityResult. Both routes end in fetchTokenAndComplete, which fetches the token on an IO
 * coroutine. Every reported outcome signs the client out, and onDestroy cancels pending token
 * work.
 */
package com.seltatix.drabelio.android.social.google

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import googleauth.ActivityResultListener
import googleauth.format
import googleauth.GoogleAuthData
import googleauth.GoogleAuthException
import host.LifecycleHost
import logging.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoogleAuthDelegate(
    private val contextDelegate: LifecycleHost,
    private val onLoginComplete: (GoogleAuthData) -> Unit,
    private val onError: (Throwable) -> Unit = {},
    private val requestCode: Int = 3001
) : LifecycleObserver, ActivityResultListener {

    private lateinit var googleSignInClient: GoogleSignInClient
    // Uses the main dispatcher so callbacks run on the main thread. The scope is cancelled in
    // onDestroy, after which new launches do not run.
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == this.requestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }

        // Claims a result only for this delegate's request code (3001 by default), leaving all
        // other results to the host.
        return requestCode == this.requestCode
    }

    override fun signIn() {
        // The !! throws if the host has no context at this point; onCreate makes the same
        // assumption.
        val account = GoogleSignIn.getLastSignedInAccount(contextDelegate.context!!)
        if (account != null) {
            fetchTokenAndComplete(account)
        } else {
            val signInIntent = googleSignInClient.signInIntent
            contextDelegate.startActivityForResult(signInIntent, requestCode)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestProfile()
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(
            contextDelegate.context!!,
            gso
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        coroutineScope.cancel()
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed sign-in as ApiException, which is caught below and
            // reported.
            val account = completedTask.getResult(ApiException::class.java)
            if (account != null) {
                fetchTokenAndComplete(account)
            } else {
                reportError(GoogleAuthException("Internal auth error."))
            }
        } catch (e: ApiException) {
            reportError(e)
        }
    }

    private fun reportError(throwable: Throwable) {
        Logger.tree.error(throwable)
        onError(throwable)
        // Signing out after each error or success means the next signIn does not reuse this
        // account.
        googleSignInClient.signOut()
    }

    private fun reportSuccess(googleAuthData: GoogleAuthData) {
        Logger.tree.info("onSignInSuccess($googleAuthData)")
        onLoginComplete(googleAuthData)
        googleSignInClient.signOut()
    }

    private fun fetchTokenAndComplete(account: GoogleSignInAccount) {
        Logger.tree.info("validateAndComplete(%s) userId = %s", format(account), account.id)
        coroutineScope.launch {
            // getToken blocks, so it runs off the main thread
            val token = try {
                withContext(Dispatchers.IO) {
                    requestToken(contextDelegate.context!!, account)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure from getToken goes to onError, and return@launch skips the
                // token check below.
                reportError(e)
                return@launch
            }
            // An empty token counts as a failure too. The message then shows either null or an
            // empty value.
            if (token == null || token.isEmpty()) {
                reportError(GoogleAuthException("Token is null or empty (${token})."))
            } else {
                reportSuccess(
                    GoogleAuthData(
                        token,
                        account.email,
                        account.givenName,
                        account.familyName
                    )
                )
            }
        }
    }

    companion object {

        /**
         * A blocking call that needs the account's Account object, which the !! requires to be
         * present. The scope string requests email and profile access.
         */
        private fun requestToken(context: Context, account: GoogleSignInAccount) = GoogleAuthUtil.getToken(context, account.account!!, "oauth2:email profile")
    }
}
