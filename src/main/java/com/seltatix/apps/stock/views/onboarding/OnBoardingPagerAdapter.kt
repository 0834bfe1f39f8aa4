/*
 * Supplies the onboarding fragments to the ViewPager in enum order. Both the count and each item
 * come from OnBoardingPage.values(), so a position equals the entry's ordinal, and adding an entry
 * adds a page. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible fragment reaches the
 * resumed state.
 */
package com.seltatix.apps.stock.views.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.onboarding.screens.LocationOnboardingFragment
import app.onboarding.screens.PushNotificationsOnboardingFragment
import app.onboarding.screens.SecondOnboardingFragment
import app.onboarding.screens.WelcomeOnboardingFragment

class OnBoardingPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = OnBoardingPage.values().size

    /**
     * Each call creates a new fragment. A position outside 0..3 throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getItem(position: Int) = OnBoardingPage.values()[position].factory()

    /**
     * Entry order is page order, so FIRST is position 0 and FOURTH is the last page.
     */
    enum class OnBoardingPage(val factory: () -> Fragment) {
        FIRST({ LocationOnboardingFragment() }),
        SECOND({ SecondOnboardingFragment() }),
        THIRD({ PushNotificationsOnboardingFragment() }),
        FOURTH({ WelcomeOnboardingFragment() }),
    }
}
