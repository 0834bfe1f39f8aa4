/*
 * Keeps the onboarding flag as a boolean in shared preferences. A missing key reads as false.
 * Marking writes true through apply, which saves in the background, and nothing here clears it.
 */
package com.seltatix.apps.stock.views.onboarding

import app.preferences.PreferencesProvider

class OnBoardingRepositoryImpl(repository: PreferencesProvider) : OnBoardingRepository {
    /**
     * Fetched once, when the object is constructed.
     */
    private val preferences = repository.sharedPreferences()

    override fun isOnBoardingCompleted(): Boolean =
        preferences.getBoolean(ON_BOARDING_COMPLETED_FLAG_KEY, false)

    override fun markOnBoardingCompleted() {
        preferences.edit()
            .putBoolean(ON_BOARDING_COMPLETED_FLAG_KEY, true)
            .apply()
    }

    companion object {
        private const val ON_BOARDING_COMPLETED_FLAG_KEY = "ON_BOARDING_COMPLETED_FLAG_KEY"
    }
}
