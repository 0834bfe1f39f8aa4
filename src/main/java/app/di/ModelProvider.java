package app.di;

import app.map.MapViewProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelProvider implements Factory {
  /**
   * Returns the factory module's second factory, typed as a MapViewProvider.
   */
  public static MapViewProvider provideModel(final FactoryModule factoryModule) {
    return Preconditions.checkNotNullFromProvides(factoryModule.provideSecondFactory());
  }
}
