/*
 * Produces a BasketRepository by passing the object fetched through providerProvider to
 * DrabeLioModule.getDrabeLioExtension. get() resolves that input per call and routes through the
 * static providePayment, which throws NullPointerException if the module returns null.
 * DrabeLioModule is a separate class from the DrabeLioModule2 used by the menu cache and route
 * factories.
 */
package app.di;

import javax.inject.Provider;
import app.olo.OloProvider;
import basket.BasketRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentProvider_ProvidePaymentFactory implements Factory<BasketRepository> {
  private final DrabeLioModule drabeLioModule;
  private final Provider<OloProvider> providerProvider;

  public PaymentProvider_ProvidePaymentFactory(DrabeLioModule drabeLioModule, Provider<OloProvider> providerProvider) {
    this.drabeLioModule = drabeLioModule;
    this.providerProvider = providerProvider;
  }

  @Override
  public BasketRepository get() {
    // The input is fetched on each call; nothing is cached in this factory.
    return providePayment(drabeLioModule, providerProvider.get());
  }

  public static PaymentProvider_ProvidePaymentFactory create(DrabeLioModule drabeLioModule, Provider<OloProvider> providerProvider) {
    return new PaymentProvider_ProvidePaymentFactory(drabeLioModule, providerProvider);
  }

  /**
   * Builds the basket repository from an Olo provider, such as the one CheckoutProvider_ProvideCheckoutFactory builds.
   */
  public static BasketRepository providePayment(final DrabeLioModule drabeLioModule,
      final OloProvider provider) {
    // Only the module method shapes the result; this line adds the null check and nothing else.
    return Preconditions.checkNotNullFromProvides(drabeLioModule.getDrabeLioExtension(provider));
  }
}
