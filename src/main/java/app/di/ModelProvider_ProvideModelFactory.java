/*
 * Hands out the MapViewProvider returned by FactoryModule.provideSecondFactory, with no other
 * inputs. get() and the static provideModel take the same path, and both fail with
 * NullPointerException on a null result.
 */
package app.di;

import app.map.MapViewProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelProvider_ProvideModelFactory implements Factory<MapViewProvider> {
  private final FactoryModule factoryModule;

  public ModelProvider_ProvideModelFactory(FactoryModule factoryModule) {
    this.factoryModule = factoryModule;
  }

  @Override
  public MapViewProvider get() {
    return provideModel(factoryModule);
  }

  public static ModelProvider_ProvideModelFactory create(FactoryModule factoryModule) {
    return new ModelProvider_ProvideModelFactory(factoryModule);
  }

  /**
   * Returns the factory module's second factory, typed as a MapViewProvider.
   */
  public static MapViewProvider provideModel(final FactoryModule factoryModule) {
    // The module result is passed through untouched apart from the null check.
    return Preconditions.checkNotNullFromProvides(factoryModule.provideSecondFactory());
  }
}
