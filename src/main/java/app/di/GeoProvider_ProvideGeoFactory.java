/*
 * Builds a GPayClient from a GPayConfig through GooglePayModule.createGooglePayClient. get()
 * resolves the config from its provider on each call and passes it to the static provideGeo, which
 * throws a NullPointerException if the module returns null.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import googlepay.GPayClient;
import googlepay.GPayConfig;
import dagger.internal.Preconditions;

public final class GeoProvider_ProvideGeoFactory implements Factory<GPayClient> {
  private final GooglePayModule googlePayModule;
  /**
   * Provider of the GPayConfig; an exception while building the config propagates out of get()
   * before any client is made.
   */
  private final Provider<GPayConfig> configProvider;

  public GeoProvider_ProvideGeoFactory(GooglePayModule googlePayModule, Provider<GPayConfig> configProvider) {
    this.googlePayModule = googlePayModule;
    this.configProvider = configProvider;
  }

  @Override
  public GPayClient get() {
    return provideGeo(googlePayModule, configProvider.get());
  }

  public static GeoProvider_ProvideGeoFactory create(GooglePayModule googlePayModule, Provider<GPayConfig> configProvider) {
    return new GeoProvider_ProvideGeoFactory(googlePayModule, configProvider);
  }

  /**
   * Builds the Google Pay client; it needs the config that LocationProvider_ProvideLocationFactory produces.
   */
  public static GPayClient provideGeo(final GooglePayModule googlePayModule,
      final GPayConfig config) {
    return Preconditions.checkNotNullFromProvides(googlePayModule.createGooglePayClient(config));
  }
}
