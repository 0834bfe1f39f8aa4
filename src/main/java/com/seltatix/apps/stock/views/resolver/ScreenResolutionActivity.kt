package com.seltatix.apps.stock.views.resolver

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.profile.ApplicationUser
import api.client.UserSessionRepository
import com.seltatix.apps.stock.views.auth.completeprofile.CompleteProfileActivity
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository
import javax.inject.Inject

/**
 * Responsible checking various cases and dispatch the appropriate activity
 * For instance:
 *     if user is not enabled -> CompleteProfileActivity
 *     if user has not finished on boarding -> OnBoardingActivity
 *     else -> DashboardActivity
 * */
class ScreenResolutionActivity : BaseScreenResolutionActivity() {

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    @Inject
    lateinit var onBoardingRepository: OnBoardingRepository

    @Inject
    lateinit var userRepository: UserSessionRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null user means no session; it is tracked as a guest and skips profile completion,
        // going straight to the onboarding check.
        val user = userRepository.getCurrentUser() as ApplicationUser?
        if (user?.isEnabled() == true) {
            AnalyticsTracker.trackUserType("standard")
        } else {
            AnalyticsTracker.trackUserType("guest")
        }

        // user exists but hasn't completed the profile yet
        if (user != null && !user.isEnabled()) {
            // Only a signed-in user who is not enabled lands here; guests fall through to the
            // onboarding or dashboard branches.
            CompleteProfileActivity.start(this)

        } else if (!onBoardingRepository.isOnBoardingCompleted()) {
            startActivity(OnBoardingActivity.createIntent(this))
        } else {
            startActivity(DashboardActivity.createIntent(this))
        }


        // Must follow the startActivity call so the fade applies to that transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // Removed from the back stack so Back never returns to this routing screen.
        finish()
    }
}
