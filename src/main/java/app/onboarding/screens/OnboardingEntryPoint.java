package app.onboarding.screens;

/**
 * Entry point through which the fragment component injects LocationOnboardingFragment.
 */
public interface OnboardingEntryPoint {
  void inject(LocationOnboardingFragment fragment);
}
