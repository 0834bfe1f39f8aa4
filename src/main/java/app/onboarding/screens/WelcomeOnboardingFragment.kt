/*
 * Shows the final onboarding page, whose login and sign-up buttons hand navigation to the hosting
 * activity through the lazily cast host property.
 */
package app.onboarding.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.OnboardingFourthPageBinding

class WelcomeOnboardingFragment : BaseOnboardingFragment() {

    private lateinit var binding: OnboardingFourthPageBinding

    override val viewCache = mutableMapOf<Int, View>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            OnboardingFourthPageBinding.inflate(
                inflater, container, false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The login button goes to onNextClicked and the sign-up button to onSkipClicked, and each
        // calls one navigation method on host.
        binding.onboardingLoginButton.setOnClickListener {
            onNextClicked(
                it
            )
        }
        binding.onboardingSignUpButton.setOnClickListener {
            onSkipClicked(
                it
            )
        }
    }

    private fun onNextClicked(view: View?) {
        // The first use of host casts the activity, so this throws if it is not an OnBoardingView.
        host.navigateToLogin()
    }

    private fun onSkipClicked(view: View?) {
        // Whichever button is tapped first triggers the cast, and later taps reuse the cached
        // host.
        host.navigateToSignUp()
    }

    override fun clearViewCache() {
        super.clearViewCache()
    }

    override fun onDestroyView() {
        // The inherited onDestroyView already cleared the map, so this call finds it empty.
        super.onDestroyView()
        // Clear cached views
        clearViewCache()
    }
}
