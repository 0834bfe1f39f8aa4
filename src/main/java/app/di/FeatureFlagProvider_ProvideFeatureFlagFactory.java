package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import repository.BasketRepository;

public final class FeatureFlagProvider_ProvideFeatureFlagFactory implements Factory<BasketRepository> {
  private final AppServiceModule module;

  public FeatureFlagProvider_ProvideFeatureFlagFactory(AppServiceModule module) {
    this.module = module;
  }

  @Override
  public BasketRepository get() {
    return provideFeatureFlag(module);
  }

  public static FeatureFlagProvider_ProvideFeatureFlagFactory create(AppServiceModule module) {
    return new FeatureFlagProvider_ProvideFeatureFlagFactory(module);
  }

  /**
   * Returns the module's basket repository, also passed to the onboarding component.
   */
  public static BasketRepository provideFeatureFlag(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideBasketRepository());
  }
}
