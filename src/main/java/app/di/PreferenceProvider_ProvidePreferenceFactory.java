/*
 * Derives an OkHttpClient from another OkHttpClient. get() fetches a Context, the base client and
 * a device id string, then passes them through the static providePreference to
 * HttpClientModule.addDeviceHeaders. This factory both consumes and produces OkHttpClient, so
 * clientProvider has to resolve to a different binding; wired back to this factory, get() would
 * recurse without end. Whether the result is a new client or the given one is left to the module.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class PreferenceProvider_ProvidePreferenceFactory implements Factory<OkHttpClient> {
  private final HttpClientModule httpClientModule;
  private final Provider<Context> contextProvider;
  /**
   * Source of the base client handed to addDeviceHeaders, distinct from the client this factory
   * returns.
   */
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<String> deviceIdProvider;

  public PreferenceProvider_ProvidePreferenceFactory(HttpClientModule httpClientModule, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider, Provider<String> deviceIdProvider) {
    this.httpClientModule = httpClientModule;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public OkHttpClient get() {
    // Inputs resolve in the order context, client, deviceId, which is also the argument order
    // addDeviceHeaders receives.
    return providePreference(httpClientModule, contextProvider.get(), clientProvider.get(), deviceIdProvider.get());
  }

  public static PreferenceProvider_ProvidePreferenceFactory create(HttpClientModule httpClientModule, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider, Provider<String> deviceIdProvider) {
    return new PreferenceProvider_ProvidePreferenceFactory(httpClientModule, contextProvider, clientProvider, deviceIdProvider);
  }

  /**
   * Wraps the given client with device headers using context and the device id string.
   */
  public static OkHttpClient providePreference(final HttpClientModule httpClientModule,
      final Context context, final OkHttpClient client, final String deviceId) {
    // A null from addDeviceHeaders is turned into a NullPointerException instead of reaching HTTP
    // callers.
    return Preconditions.checkNotNullFromProvides(httpClientModule.addDeviceHeaders(context, client, deviceId));
  }
}
