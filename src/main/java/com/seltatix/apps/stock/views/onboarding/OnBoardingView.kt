/*
 * Exits from onboarding to login or sign-up, implemented by OnBoardingActivity.
 */
package com.seltatix.apps.stock.views.onboarding

interface OnBoardingView {
    fun navigateToLogin()
    fun navigateToSignUp()
}
