package app.di;

import app.olo.OloProvider;
import bj.a_2;
import lj.z_2;
import ni.d_2;

public final class CheckoutProvider implements a_2 {
  /**
   * Builds the Olo provider; client id, site id and HTTP client are passed in this order.
   */
  public static OloProvider provideCheckout(final DrabeLioModule drabeLioModule,
      final String clientId, final String siteId, final z_2 okHttpClient) {
    return d_2.d(drabeLioModule.createDrabeLioComponent(clientId, siteId, okHttpClient));
  }
}
