/*
 * Shows a swipeable onboarding pager with back, forward and skip controls, and leaves it for the
 * dashboard, login or sign-up. onCreate inflates the layout and wires the pager. Each page change
 * calls updateButtonsForPage, which sets which arrows show and what the skip button does. The step
 * methods log the current page index to analytics before moving. Each exit path starts the next
 * screen, marks onboarding completed in the repository, then finishes this activity.
 */
package com.seltatix.apps.stock.views.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsTracker
import app.data.DataRefresher
import app.ui.IntentUtils
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.zipscene.mobile.sns.R
import model.Screen
import ui.binding.OnboardingBinding

class OnBoardingActivity : HiltOnBoardingActivity(), OnBoardingView {

    /**
     * Set in onCreate before setupViewPager runs, so every other method depends on onCreate having
     * run first.
     */
    private lateinit var binding: OnboardingBinding
    /**
     * Must be assigned before any navigate method runs, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onBoardingRepository: OnBoardingRepository

    /**
     * Its count is how updateButtonsForPage finds the last page.
     */
    private lateinit var adapter: OnBoardingPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViewPager()
        DataRefresher.checkForcedUpdate(this)
    }

    private fun setupViewPager() {
        adapter = OnBoardingPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        // The adapter is set first, so the pager already has its pages when the indicator is
        // attached.
        binding.circlePageIndicator.setupWithViewPager(binding.viewPager)

        // assign button clicks
        binding.skipTextButton.setOnClickListener { goToNextPage() }
        binding.buttonScrollLeft.setOnClickListener { goToPreviousPage() }
        // Skip and the right arrow both advance by one page, so skip does not jump to the end.
        binding.buttonScrollRight.setOnClickListener { goToNextPage() }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            // Only selection matters here, and the two scroll callbacks do nothing.
            override fun onPageSelected(position: Int) {
                updateButtonsForPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) = Unit

        })
    }

    // First page hides the left button, last page hides the right one and turns skip into "continue as guest".
    fun updateButtonsForPage(index: Int) {
        // With four pages, index 0 is the first page, 3 (count 4 minus 1) is the last, and 1 and 2
        // take the middle branch. The skip listener is set again in every branch because the last
        // page swaps it to navigateToDashboard.
        if (index == 0) {
            binding.buttonScrollLeft.visibility = View.GONE
            binding.buttonScrollRight.visibility = View.VISIBLE
            binding.skipTextButton.setText(R.string.onboarding_skip_ahead)
            binding.skipTextButton.setOnClickListener { goToNextPage() }
        } else if (index == adapter.count - 1) {
            binding.buttonScrollLeft.visibility = View.VISIBLE
            binding.buttonScrollRight.visibility = View.GONE
            binding.skipTextButton.setText(R.string.onboarding_continue_as_guet_text)
            binding.skipTextButton.setOnClickListener { navigateToDashboard() }
        } else {
            binding.buttonScrollLeft.visibility = View.VISIBLE
            binding.buttonScrollRight.visibility = View.VISIBLE
            binding.skipTextButton.setText(R.string.onboarding_skip_ahead)
            binding.skipTextButton.setOnClickListener { goToNextPage() }
        }
    }

    fun goToPreviousPage() {
        // Logs the index of the page being left, before the pager moves.
        AnalyticsTracker.trackOnboardingStep(binding.viewPager.currentItem)
        // ViewPager clamps the target to the valid range, so on page 0 this stays on page 0.
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
    }

    fun goToNextPage() {
        AnalyticsTracker.trackOnboardingStep(binding.viewPager.currentItem)
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
    }

    fun navigateToDashboard() {
        // Starts the next screen, saves the completed flag, then finishes, so onboarding is not
        // left on the back stack.
        IntentUtils.startActivity(this, DashboardActivity::class.java)
        onBoardingRepository.markOnBoardingCompleted()
        finish()
    }

    override fun navigateToLogin() {
        AnalyticsTracker.trackLoginInitiate()
        IntentUtils.startIntent(this, LogInActivity.createIntent(this, Screen.OnBoarding))
        onBoardingRepository.markOnBoardingCompleted()
        finish()
    }

    override fun navigateToSignUp() {
        AnalyticsTracker.trackSignupInitiate()
        startActivity(SignUpActivity.createIntent(this, Screen.OnBoarding))
        onBoardingRepository.markOnBoardingCompleted()
        finish()
    }

    companion object Launcher {
        /**
         * Builds an explicit intent with no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, OnBoardingActivity::class.java)
        }
    }
}
