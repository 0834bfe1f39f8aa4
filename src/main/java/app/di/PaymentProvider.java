package app.di;

import app.olo.OloProvider;
import basket.BasketRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentProvider implements Factory {
  /**
   * Builds the basket repository from an Olo provider, such as the one CheckoutProvider builds.
   */
  public static BasketRepository providePayment(final DrabeLioModule drabeLioModule,
      final OloProvider provider) {
    return Preconditions.checkNotNullFromProvides(drabeLioModule.getDrabeLioExtension(provider));
  }
}
