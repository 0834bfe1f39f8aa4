package app.di;

import android.content.Context;
import dagger.internal.Factory;
import googlepay.GPayConfig;
import dagger.internal.Preconditions;

public final class LocationProvider implements Factory {
  /**
   * Builds the Google Pay config from context; GeoProvider turns it into the client.
   */
  public static GPayConfig provideLocation(final GooglePayModule googlePayModule,
      final Context context) {
    return Preconditions.checkNotNullFromProvides(googlePayModule.createGooglePayConfig(context));
  }
}
