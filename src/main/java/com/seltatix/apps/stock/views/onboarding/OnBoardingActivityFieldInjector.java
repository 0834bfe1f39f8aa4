/*
 * Assigns the given repository directly into OnBoardingActivity's onBoardingRepository field,
 * which must be reachable from this package.
 */
package com.seltatix.apps.stock.views.onboarding;

public final class OnBoardingActivityFieldInjector {
  public static void injectField(OnBoardingActivity instance,
      OnBoardingRepository onBoardingRepository) {
    instance.onBoardingRepository = onBoardingRepository;
  }
}
