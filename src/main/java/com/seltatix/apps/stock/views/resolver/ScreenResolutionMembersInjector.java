/*
 * Static setters that store the onboarding and user session repositories straight into a
 * ScreenResolutionActivity's package-visible fields.
 */
package com.seltatix.apps.stock.views.resolver;

import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository;

import api.client.UserSessionRepository;

public final class ScreenResolutionMembersInjector {
  public static void injectOnboardingStep(ScreenResolutionActivity instance,
      OnBoardingRepository onboardingStep) {
    instance.onBoardingRepository = onboardingStep;
  }

  /**
   * Stores the given repository as userRepository, with no null check.
   */
  public static void injectHandler(ScreenResolutionActivity instance, UserSessionRepository handler) {
    instance.userRepository = handler;
  }
}
