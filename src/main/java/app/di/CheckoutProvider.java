package app.di;

import app.olo.OloProvider;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class CheckoutProvider implements Factory {
  /**
   * Builds the Olo provider; client id, site id and HTTP client are passed in this order.
   */
  public static OloProvider provideCheckout(final DrabeLioModule drabeLioModule,
      final String clientId, final String siteId, final OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(drabeLioModule.createDrabeLioComponent(clientId, siteId, okHttpClient));
  }
}
