/*
 * Produces an OkHttpClient via HttpClientModule.provideOloClient by combining an Android Context
 * with another OkHttpClient. On each call, get() resolves the context and the incoming client from
 * their providers. It then delegates to the static provideConfigStore, which throws a
 * NullPointerException on a null result.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class ConfigStoreProvider_ProvideConfigStoreFactory implements Factory<OkHttpClient> {
  private final HttpClientModule httpClientModule;
  private final Provider<Context> contextProvider;
  /**
   * Provider of the OkHttpClient handed to provideOloClient; it is resolved on every get() before
   * the module is called.
   */
  private final Provider<OkHttpClient> okClientProvider;

  public ConfigStoreProvider_ProvideConfigStoreFactory(HttpClientModule httpClientModule, Provider<Context> contextProvider, Provider<OkHttpClient> okClientProvider) {
    this.httpClientModule = httpClientModule;
    this.contextProvider = contextProvider;
    this.okClientProvider = okClientProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context is resolved before the client, following Java's left-to-right argument
    // evaluation.
    return provideConfigStore(httpClientModule, contextProvider.get(), okClientProvider.get());
  }

  public static ConfigStoreProvider_ProvideConfigStoreFactory create(HttpClientModule httpClientModule, Provider<Context> contextProvider, Provider<OkHttpClient> okClientProvider) {
    return new ConfigStoreProvider_ProvideConfigStoreFactory(httpClientModule, contextProvider, okClientProvider);
  }

  /**
   * Returns the Olo HTTP client, derived from context and the given base client.
   */
  public static OkHttpClient provideConfigStore(final HttpClientModule httpClientModule,
      final Context context, final OkHttpClient okClient) {
    return Preconditions.checkNotNullFromProvides(httpClientModule.provideOloClient(context, okClient));
  }
}
