/*
 * Turns an OnBoardingRepositoryImpl into the OnBoardingRepository interface through
 * AppServiceModule.provideOnBoardingRepository. Dependents such as
 * RepositoryModule_ProvideStockOnboardingFactory therefore depend only on the interface type.
 * get() fetches the implementation from repositoryProvider each time, then hands it to the static
 * provideOnboarding, which rejects null.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository;
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepositoryImpl;
import dagger.internal.Preconditions;

public final class OnboardingProvider_ProvideOnboardingFactory implements Factory<OnBoardingRepository> {
  private final AppServiceModule module;
  private final Provider<OnBoardingRepositoryImpl> repositoryProvider;

  public OnboardingProvider_ProvideOnboardingFactory(AppServiceModule module, Provider<OnBoardingRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnBoardingRepository get() {
    // repositoryProvider.get() runs first, so any failure in producing the implementation surfaces
    // before the module method is called.
    return provideOnboarding(module, repositoryProvider.get());
  }

  public static OnboardingProvider_ProvideOnboardingFactory create(AppServiceModule module, Provider<OnBoardingRepositoryImpl> repositoryProvider) {
    return new OnboardingProvider_ProvideOnboardingFactory(module, repositoryProvider);
  }

  /**
   * Exposes the concrete onboarding repository implementation through its OnBoardingRepository
   * interface via the module.
   */
  public static OnBoardingRepository provideOnboarding(final AppServiceModule module,
      final OnBoardingRepositoryImpl repository) {
    // The module decides what is returned for the given implementation; this line only adds the
    // null check.
    return Preconditions.checkNotNullFromProvides(module.provideOnBoardingRepository(repository));
  }
}
