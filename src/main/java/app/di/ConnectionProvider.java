package app.di;

import app.map.MapFragmentFactory;
import bj.a_2;
import ni.d_2;

public final class ConnectionProvider implements a_2 {
  /**
   * Returns the factory module's first factory, typed as a MapFragmentFactory.
   */
  public static MapFragmentFactory provideConnection(final FactoryModule factoryModule) {
    return d_2.d(factoryModule.provideFirstFactory());
  }
}
