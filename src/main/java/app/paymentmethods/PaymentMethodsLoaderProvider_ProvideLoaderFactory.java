/*
 * Supplies a PaymentMethodLoader that the module builds from an AppPaymentMethodsRepository; the
 * repository is resolved from its provider only when get runs.
 */
package app.paymentmethods;

import com.seltatix.drabelio.feature.paymentmethods.PaymentMethodLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The generated factory of {@link PaymentMethodsModule#providePaymentMethodsLoader}.
 */
public final class PaymentMethodsLoaderProvider_ProvideLoaderFactory implements Factory<PaymentMethodLoader> {
  private final PaymentMethodsModule module;
  private final Provider<AppPaymentMethodsRepository> appPaymentMethodsRepositoryProvider;

  public PaymentMethodsLoaderProvider_ProvideLoaderFactory(PaymentMethodsModule module, Provider<AppPaymentMethodsRepository> appPaymentMethodsRepositoryProvider) {
    this.module = module;
    this.appPaymentMethodsRepositoryProvider = appPaymentMethodsRepositoryProvider;
  }

  @Override
  public PaymentMethodLoader get() {
    // No instance is cached here: each call resolves the repository afresh and invokes the module
    // again.
    return provideLoader(module, appPaymentMethodsRepositoryProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and simply calls it.
   */
  public static PaymentMethodsLoaderProvider_ProvideLoaderFactory create(PaymentMethodsModule module, Provider<AppPaymentMethodsRepository> appPaymentMethodsRepositoryProvider) {
    return new PaymentMethodsLoaderProvider_ProvideLoaderFactory(module, appPaymentMethodsRepositoryProvider);
  }

  public static PaymentMethodLoader provideLoader(PaymentMethodsModule instance, AppPaymentMethodsRepository appPaymentMethodsRepository) {
    // If the module method returns null, this throws a NullPointerException rather than injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsLoader(appPaymentMethodsRepository));
  }
}
