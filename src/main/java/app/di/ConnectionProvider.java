package app.di;

import app.map.MapFragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectionProvider implements Factory {
  /**
   * Returns the factory module's first factory, typed as a MapFragmentFactory.
   */
  public static MapFragmentFactory provideConnection(final FactoryModule factoryModule) {
    return Preconditions.checkNotNullFromProvides(factoryModule.provideFirstFactory());
  }
}
