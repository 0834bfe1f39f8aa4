/*
 * Reads and sets a flag saying onboarding was finished.
 */
package com.seltatix.apps.stock.views.onboarding

interface OnBoardingRepository {
    fun isOnBoardingCompleted(): Boolean
    fun markOnBoardingCompleted()
}
