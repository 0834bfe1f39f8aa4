/*
 * Supplies a MapFragmentFactory by asking FactoryModule for its first factory, with no other
 * inputs. get() delegates to the static provideConnection, which rejects a null result with a
 * NullPointerException.
 */
package app.di;

import app.map.MapFragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectionProvider_ProvideConnectionFactory implements Factory<MapFragmentFactory> {
  private final FactoryModule factoryModule;

  public ConnectionProvider_ProvideConnectionFactory(FactoryModule factoryModule) {
    this.factoryModule = factoryModule;
  }

  @Override
  public MapFragmentFactory get() {
    // The stored FactoryModule is the factory's only state, and each call goes back to it.
    return provideConnection(factoryModule);
  }

  public static ConnectionProvider_ProvideConnectionFactory create(FactoryModule factoryModule) {
    return new ConnectionProvider_ProvideConnectionFactory(factoryModule);
  }

  /**
   * Returns the factory module's first factory, typed as a MapFragmentFactory.
   */
  public static MapFragmentFactory provideConnection(final FactoryModule factoryModule) {
    // Whatever provideFirstFactory returns is exposed under the MapFragmentFactory type.
    return Preconditions.checkNotNullFromProvides(factoryModule.provideFirstFactory());
  }
}
