/*
 * Produces an OkHttpClient that carries a client id header, built from another OkHttpClient and a
 * client id string. On each call, get() pulls both values from their providers. It hands them,
 * with the HttpClientModule, to the static provide method, which delegates to the module and
 * rejects a null result.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class ApiClientProvider_ProvideApiClientFactory implements Factory<OkHttpClient> {
  private final HttpClientModule httpClientModule;
  /**
   * Supplies the String used as the header value, and it is resolved again on each get() call.
   */
  private final Provider<String> clientIdProvider;
  private final Provider<OkHttpClient> clientProvider;

  public ApiClientProvider_ProvideApiClientFactory(HttpClientModule httpClientModule, Provider<String> clientIdProvider, Provider<OkHttpClient> clientProvider) {
    this.httpClientModule = httpClientModule;
    this.clientIdProvider = clientIdProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the client id provider is queried before the
    // client provider; both are queried on every call because nothing is stored.
    return provideApiClient(httpClientModule, clientIdProvider.get(), clientProvider.get());
  }

  public static ApiClientProvider_ProvideApiClientFactory create(HttpClientModule httpClientModule, Provider<String> clientIdProvider, Provider<OkHttpClient> clientProvider) {
    return new ApiClientProvider_ProvideApiClientFactory(httpClientModule, clientIdProvider, clientProvider);
  }

  /**
   * Wraps an existing HTTP client so its requests carry the given client id header.
   */
  public static OkHttpClient provideApiClient(final HttpClientModule httpClientModule,
      final String clientId, final OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(httpClientModule.addClientIdHeader(clientId, client));
  }
}
