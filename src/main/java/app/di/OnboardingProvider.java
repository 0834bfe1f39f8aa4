package app.di;

import bj.a_2;
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository;
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepositoryImpl;
import ni.d_2;

public final class OnboardingProvider implements a_2 {
  /**
   * Exposes the concrete onboarding repository implementation through its OnBoardingRepository
   * interface via the module.
   */
  public static OnBoardingRepository provideOnboarding(final AppServiceModule module,
      final OnBoardingRepositoryImpl repository) {
    return d_2.d(module.provideOnBoardingRepository(repository));
  }
}
