package app.di;

import android.content.Context;
import bj.a_2;
import googlepay.GPayConfig;
import ni.d_2;

public final class LocationProvider implements a_2 {
  /**
   * Builds the Google Pay config from context; GeoProvider turns it into the client.
   */
  public static GPayConfig provideLocation(final GooglePayModule googlePayModule,
      final Context context) {
    return d_2.d(googlePayModule.createGooglePayConfig(context));
  }
}
