package app.di;

import bj.a_2;
import ni.d_2;
import repository.BasketRepository;

public final class FeatureFlagProvider implements a_2 {
  /**
   * Returns the module's basket repository, also passed to the onboarding component.
   */
  public static BasketRepository provideFeatureFlag(final AppServiceModule module) {
    return d_2.d(module.provideBasketRepository());
  }
}
