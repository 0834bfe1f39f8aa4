/*
 * Supplies a PaymentMethodEditor built by the module from an AppPaymentMethodsRepository, which it
 * resolves from its provider only when get runs.
 */
package app.paymentmethods;

import com.seltatix.drabelio.feature.paymentmethods.PaymentMethodEditor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The generated factory of {@link PaymentMethodsModule#providePaymentMethodsEditor}.
 */
public final class PaymentMethodsEditorProvider_ProvideEditorFactory implements Factory<PaymentMethodEditor> {
  private final PaymentMethodsModule module;
  private final Provider<AppPaymentMethodsRepository> appPaymentMethodsRepositoryProvider;

  public PaymentMethodsEditorProvider_ProvideEditorFactory(PaymentMethodsModule module, Provider<AppPaymentMethodsRepository> appPaymentMethodsRepositoryProvider) {
    this.module = module;
    this.appPaymentMethodsRepositoryProvider = appPaymentMethodsRepositoryProvider;
  }

  @Override
  public PaymentMethodEditor get() {
    // Every call resolves the repository again and asks the module again, so sharing depends on
    // the repository provider's scoping.
    return provideEditor(module, appPaymentMethodsRepositoryProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and simply calls it.
   */
  public static PaymentMethodsEditorProvider_ProvideEditorFactory create(PaymentMethodsModule module, Provider<AppPaymentMethodsRepository> appPaymentMethodsRepositoryProvider) {
    return new PaymentMethodsEditorProvider_ProvideEditorFactory(module, appPaymentMethodsRepositoryProvider);
  }

  public static PaymentMethodEditor provideEditor(PaymentMethodsModule instance, AppPaymentMethodsRepository appPaymentMethodsRepository) {
    // A null editor from the module throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsEditor(appPaymentMethodsRepository));
  }
}
