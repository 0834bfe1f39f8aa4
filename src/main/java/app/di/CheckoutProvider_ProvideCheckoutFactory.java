/*
 * Builds an OloProvider through DrabeLioModule.createDrabeLioComponent from a client id, a site id
 * and an OkHttpClient. Both ids come from plain String providers, so correct results depend on
 * each provider being injected into the right slot. get() resolves all three and routes them
 * through the static provideCheckout, which rejects a null result.
 */
package app.di;

import javax.inject.Provider;
import app.olo.OloProvider;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class CheckoutProvider_ProvideCheckoutFactory implements Factory<OloProvider> {
  private final DrabeLioModule drabeLioModule;
  /**
   * Provider for the client id. It has the same String type as siteIdProvider, so swapping the two
   * constructor arguments would still compile and would pass each value in the other's place.
   */
  private final Provider<String> clientIdProvider;
  private final Provider<String> siteIdProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public CheckoutProvider_ProvideCheckoutFactory(DrabeLioModule drabeLioModule, Provider<String> clientIdProvider, Provider<String> siteIdProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.drabeLioModule = drabeLioModule;
    this.clientIdProvider = clientIdProvider;
    this.siteIdProvider = siteIdProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OloProvider get() {
    // The client id is resolved first, then the site id, then the HTTP client, matching the
    // parameter order of provideCheckout.
    return provideCheckout(drabeLioModule, clientIdProvider.get(), siteIdProvider.get(), okHttpClientProvider.get());
  }

  public static CheckoutProvider_ProvideCheckoutFactory create(DrabeLioModule drabeLioModule, Provider<String> clientIdProvider, Provider<String> siteIdProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new CheckoutProvider_ProvideCheckoutFactory(drabeLioModule, clientIdProvider, siteIdProvider, okHttpClientProvider);
  }

  /**
   * Builds the Olo provider; client id, site id and HTTP client are passed in this order.
   */
  public static OloProvider provideCheckout(final DrabeLioModule drabeLioModule,
      final String clientId, final String siteId, final OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(drabeLioModule.createDrabeLioComponent(clientId, siteId, okHttpClient));
  }
}
