/*
 * Combines Google and Facebook sign-in behind one object. The constructor builds both delegates
 * against the host and registers each as an observer of the host lifecycle. It also routes their
 * outcomes into shared callbacks, and each provider's result is turned into a ComponentContainer
 * before it reaches onSuccess. Callers start a flow with signIn and must forward activity results
 * to handleActivityResult so the delegates see them.
 */
package com.seltatix.apps.stock.views.auth

import android.content.Intent
import androidx.lifecycle.LifecycleObserver
import app.auth.SignInProvider
import app.auth.facebookContainer
import app.auth.googleContainer
import com.seltatix.drabelio.android.social.facebook.FacebookAuthDelegate
import com.seltatix.drabelio.android.social.google.GoogleAuthDelegate
import app.auth.facebook.ActivityResultHandler
import app.auth.facebook.FacebookAuthData
import app.auth.facebook.FacebookAuthListener
import googleauth.ActivityResultListener
import host.LifecycleHost
import app.model.store.ComponentContainer

class SocialAuthDelegate(
    private val contextDelegate: LifecycleHost,
    val onSuccess: (ComponentContainer) -> Unit,
    val onError: (Throwable) -> Unit,
    val onCancel: () -> Unit = {}
) : LifecycleObserver {

    private val googleAuthDelegate : ActivityResultListener
    private val facebookAuthDelegate: ActivityResultHandler
    init {
        val googleLifecycle = contextDelegate.lifecycleOwner.lifecycle
        googleAuthDelegate = GoogleAuthDelegate(contextDelegate, onLoginComplete = {
            onSuccess(googleContainer(it)) }, onError = onError )
        // The field is typed as ActivityResultListener, so it is cast to register it; the cast
        // throws if the delegate is not also a LifecycleObserver.
        googleLifecycle.addObserver(googleAuthDelegate as LifecycleObserver)
        val facebookLifecycle = contextDelegate.lifecycleOwner.lifecycle
        facebookAuthDelegate = FacebookAuthDelegate(contextDelegate, object: FacebookAuthListener{
            // Qualified so the call reaches the class's onSuccess callback, not this listener's
            // own onSuccess override.
            override fun onSuccess(facebookAuthData: FacebookAuthData) = this@SocialAuthDelegate.onSuccess(
                facebookContainer(facebookAuthData)
            )

            override fun onCanceled() {
                onCancel()
            }

            override fun onError(error: Throwable) = this@SocialAuthDelegate.onError(error)
        })
        facebookLifecycle.addObserver(facebookAuthDelegate as LifecycleObserver)
    }
    fun signIn(authProvider: SignInProvider) {
        when(authProvider){
            SignInProvider.Apple -> TODO()
            SignInProvider.Google-> googleAuthDelegate.signIn()
            SignInProvider.Facebook -> facebookAuthDelegate.signIn()
            else -> {}
        }
    }
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Short-circuits: Google sees the result only if Facebook did not consume it. True means
        // one of them handled it.
        return facebookAuthDelegate.onActivityResult(requestCode, resultCode, data)  ||  googleAuthDelegate.onActivityResult(requestCode, resultCode, data)
    }

}
