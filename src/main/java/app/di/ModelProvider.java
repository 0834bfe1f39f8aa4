package app.di;

import app.map.MapViewProvider;
import bj.a_2;
import ni.d_2;

public final class ModelProvider implements a_2 {
  /**
   * Returns the factory module's second factory, typed as a MapViewProvider.
   */
  public static MapViewProvider provideModel(final FactoryModule factoryModule) {
    return d_2.d(factoryModule.provideSecondFactory());
  }
}
