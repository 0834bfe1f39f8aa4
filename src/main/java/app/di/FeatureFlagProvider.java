package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import repository.BasketRepository;

public final class FeatureFlagProvider implements Factory {
  /**
   * Returns the module's basket repository, also passed to the onboarding component.
   */
  public static BasketRepository provideFeatureFlag(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideBasketRepository());
  }
}
