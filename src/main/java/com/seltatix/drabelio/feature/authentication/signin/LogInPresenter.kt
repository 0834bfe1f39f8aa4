package com.seltatix.drabelio.feature.authentication.signin

import android.content.Intent
import app.model.store.ComponentContainer
import app.security.AppDependencies
import app.security.PasswordVerifier
import app.userproperties.LabelUserProperty
import app.userproperties.TagUserProperty
import app.userproperties.UserPropertyCollection
import app.util2.SingleFactory
import app.util2.Validators
import app.util4.BasePresenter
import auth.AuthStep
import contract.LogInView
import model.Screen

/**
 * Signs in with e-mail and password (or a social provider's properties) through the account
 * repository AppDependencies.api.storage, off the main thread, and reports to the attached view.
 */
class LogInPresenter(private val authFrom: Screen) : BasePresenter<LogInView>() {
    fun start() {
        view?.configureKeyboard()
    }

    fun validateCredentials(email: String, password: String) {
        if (Validators.isValidEmail(email) && password.isNotEmpty()) view?.enableSignIn() else view?.disableSignIn()
    }

    fun signIn(email: String, password: String) {
        when {
            !Validators.isValidEmail(email) -> view?.showEmailError()
            password.isEmpty() -> view?.showPasswordError()
            else -> logIn(UserPropertyCollection(LabelUserProperty(email), TagUserProperty(password)))
        }
    }

    fun onSocialAuthSuccess(userProperties: ComponentContainer) = logIn(userProperties)

    /** The "forgot password" link. */
    fun onTitleTextClick() {
        view?.navigateToResetPassword()
    }

    /** The "create an account" link. */
    fun onSubtitleTextClick() {
        view?.bindNavigator()
    }

    /** Social sign-in results are taken by the screen's SocialAuthDelegate; nothing else is awaited. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    private fun logIn(userProperties: ComponentContainer) {
        val method = PasswordVerifier.getAccessStatus(userProperties)
        AppDependencies.analytics.onAuthStarted(method, authFrom, AuthStep.Initiate, true)
        view?.showLoadingIndicator()
        addSubscription(
            SingleFactory.subscribeSingle(
                { AppDependencies.api.storage.logIn(userProperties) },
                {
                    AppDependencies.analytics.onAuthStarted(method, authFrom, AuthStep.Complete, true)
                    view?.onSignInSuccess()
                },
                {
                    AppDependencies.analytics.onAuthStarted(method, authFrom, AuthStep.Complete, false)
                    view?.showSignInError(it)
                },
            ),
        )
    }
}
