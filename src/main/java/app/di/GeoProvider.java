package app.di;

import bj.a_2;
import googlepay.GPayClient;
import googlepay.GPayConfig;
import ni.d_2;

public final class GeoProvider implements a_2 {
  /**
   * Builds the Google Pay client; it needs the config that LocationProvider produces.
   */
  public static GPayClient provideGeo(final GooglePayModule googlePayModule,
      final GPayConfig config) {
    return d_2.d(googlePayModule.createGooglePayClient(config));
  }
}
