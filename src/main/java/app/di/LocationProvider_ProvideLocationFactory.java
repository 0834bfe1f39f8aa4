/*
 * Builds a GPayConfig from an Android Context through GooglePayModule.createGooglePayConfig. get()
 * resolves the context from its provider on every call and passes it to the static
 * provideLocation, where a null config is rejected with a NullPointerException.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Factory;
import googlepay.GPayConfig;
import dagger.internal.Preconditions;

public final class LocationProvider_ProvideLocationFactory implements Factory<GPayConfig> {
  private final GooglePayModule googlePayModule;
  private final Provider<Context> contextProvider;

  public LocationProvider_ProvideLocationFactory(GooglePayModule googlePayModule, Provider<Context> contextProvider) {
    this.googlePayModule = googlePayModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public GPayConfig get() {
    // No config is kept, so each call asks the module for a new one.
    return provideLocation(googlePayModule, contextProvider.get());
  }

  public static LocationProvider_ProvideLocationFactory create(GooglePayModule googlePayModule, Provider<Context> contextProvider) {
    return new LocationProvider_ProvideLocationFactory(googlePayModule, contextProvider);
  }

  /**
   * Builds the Google Pay config from context; GeoProvider_ProvideGeoFactory turns it into the client.
   */
  public static GPayConfig provideLocation(final GooglePayModule googlePayModule,
      final Context context) {
    return Preconditions.checkNotNullFromProvides(googlePayModule.createGooglePayConfig(context));
  }
}
