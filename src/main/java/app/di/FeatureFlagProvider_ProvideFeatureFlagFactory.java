/*
 * Supplies a GalberiaConfigProvider by returning AppServiceModule.provideBasketRepository, which
 * takes no arguments. get() routes through the static provideFeatureFlag, where a null result
 * raises a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.contract.GalberiaConfigProvider;

public final class FeatureFlagProvider_ProvideFeatureFlagFactory implements Factory<GalberiaConfigProvider> {
  private final AppServiceModule module;

  public FeatureFlagProvider_ProvideFeatureFlagFactory(AppServiceModule module) {
    this.module = module;
  }

  @Override
  public GalberiaConfigProvider get() {
    // Only the module is stored, so each get() depends on nothing but that module.
    return provideFeatureFlag(module);
  }

  public static FeatureFlagProvider_ProvideFeatureFlagFactory create(AppServiceModule module) {
    return new FeatureFlagProvider_ProvideFeatureFlagFactory(module);
  }

  /**
   * Returns the module's basket repository, also passed to the onboarding component.
   */
  public static GalberiaConfigProvider provideFeatureFlag(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideBasketRepository());
  }
}
