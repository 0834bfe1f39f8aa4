/*
 * Supplies an EnvironmentProvider from AppServiceModule.provideReferralRepository, needing nothing
 * but the module. get() and the static provideOrder share one path that throws on null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.contract.EnvironmentProvider;

public final class OrderProvider_ProvideOrderFactory implements Factory<EnvironmentProvider> {
  private final AppServiceModule module;

  public OrderProvider_ProvideOrderFactory(AppServiceModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentProvider get() {
    return provideOrder(module);
  }

  public static OrderProvider_ProvideOrderFactory create(AppServiceModule module) {
    return new OrderProvider_ProvideOrderFactory(module);
  }

  /**
   * Returns the module's referral repository; the onboarding component takes it as its last
   * argument.
   */
  public static EnvironmentProvider provideOrder(final AppServiceModule module) {
    // RepositoryModule_ProvideStockOnboardingFactory declares a Provider of this same
    // EnvironmentProvider type as its referralRepositoryProvider.
    return Preconditions.checkNotNullFromProvides(module.provideReferralRepository());
  }
}
