package app.di;

import dagger.internal.Factory;
import googlepay.GPayClient;
import googlepay.GPayConfig;
import dagger.internal.Preconditions;

public final class GeoProvider implements Factory {
  /**
   * Builds the Google Pay client; it needs the config that LocationProvider produces.
   */
  public static GPayClient provideGeo(final GooglePayModule googlePayModule,
      final GPayConfig config) {
    return Preconditions.checkNotNullFromProvides(googlePayModule.createGooglePayClient(config));
  }
}
