package app.di;

import dagger.internal.Factory;
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository;
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepositoryImpl;
import dagger.internal.Preconditions;

public final class OnboardingProvider implements Factory {
  /**
   * Exposes the concrete onboarding repository implementation through its OnBoardingRepository
   * interface via the module.
   */
  public static OnBoardingRepository provideOnboarding(final AppServiceModule module,
      final OnBoardingRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(module.provideOnBoardingRepository(repository));
  }
}
