package app.di;

import app.olo.OloProvider;
import basket.BasketRepository;
import bj.a_2;
import ni.d_2;

public final class PaymentProvider implements a_2 {
  /**
   * Builds the basket repository from an Olo provider, such as the one CheckoutProvider builds.
   */
  public static BasketRepository providePayment(final DrabeLioModule drabeLioModule,
      final OloProvider provider) {
    return d_2.d(drabeLioModule.getDrabeLioExtension(provider));
  }
}
