/*
 * Screen callbacks the signup presenter drives: progress, errors keyed by property class,
 * keyboard, navigation and the submit button's state.
 */
package com.seltatix.drabelio.feature.authentication.signup

import app.model.store.SignInParam
import validation.ErrorDescription
import kotlin.reflect.KClass

interface SignupView {
    fun showProgress()

    fun showError(error: Throwable)

    fun showValidationErrors(errors: Map<KClass<out SignInParam>, ErrorDescription>)

    fun hideLoading()

    fun clearErrors()

    fun hideKeyboard()

    fun navigateToNextStep()

    fun enableSubmitButton()

    fun disableSubmitButton()
}
