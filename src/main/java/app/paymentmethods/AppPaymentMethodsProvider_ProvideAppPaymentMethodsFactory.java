/*
 * Builds an AppPaymentMethodsRepository for dependency injection by pulling one instance from each
 * of four providers and handing them to the module's provide method. create and the constructor
 * only store the module and providers; nothing is resolved until get is called.
 */
package app.paymentmethods;

import repository.CreditCardRepository;
import user.UserRepository;
import app.galberia.GiftCardRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.FiServRepository;
import javax.inject.Provider;

/**
 * The generated factory of {@link PaymentMethodsModule#provideAppPaymentMethodsRepository}.
 */
public final class AppPaymentMethodsProvider_ProvideAppPaymentMethodsFactory implements Factory<AppPaymentMethodsRepository> {
  /**
   * The module instance whose method does the actual construction.
   */
  private final PaymentMethodsModule module;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<FiServRepository> fiServRepositoryProvider;
  private final Provider<GiftCardRepository> galberiaGiftCardRepositoryProvider;
  private final Provider<CreditCardRepository> creditCardRepositoryProvider;

  public AppPaymentMethodsProvider_ProvideAppPaymentMethodsFactory(PaymentMethodsModule module, Provider<UserRepository> userRepositoryProvider, Provider<FiServRepository> fiServRepositoryProvider, Provider<GiftCardRepository> galberiaGiftCardRepositoryProvider, Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.fiServRepositoryProvider = fiServRepositoryProvider;
    this.galberiaGiftCardRepositoryProvider = galberiaGiftCardRepositoryProvider;
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public AppPaymentMethodsRepository get() {
    // Each get asks every provider again and calls the module again, so whether callers share one
    // repository depends on the providers and scoping around this factory, not on this class.
    return provideAppPaymentMethods(module, userRepositoryProvider.get(), fiServRepositoryProvider.get(), galberiaGiftCardRepositoryProvider.get(), creditCardRepositoryProvider.get());
  }

  public static AppPaymentMethodsProvider_ProvideAppPaymentMethodsFactory create(PaymentMethodsModule module, Provider<UserRepository> userRepositoryProvider, Provider<FiServRepository> fiServRepositoryProvider, Provider<GiftCardRepository> galberiaGiftCardRepositoryProvider, Provider<CreditCardRepository> creditCardRepositoryProvider) {
    return new AppPaymentMethodsProvider_ProvideAppPaymentMethodsFactory(module, userRepositoryProvider, fiServRepositoryProvider, galberiaGiftCardRepositoryProvider, creditCardRepositoryProvider);
  }

  /**
   * Callable with ready instances, without going through the providers.
   */
  public static AppPaymentMethodsRepository provideAppPaymentMethods(PaymentMethodsModule instance, UserRepository userRepository, FiServRepository fiServRepository, GiftCardRepository galberiaGiftCardRepository, CreditCardRepository creditCardRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPaymentMethodsRepository(userRepository, fiServRepository, galberiaGiftCardRepository, creditCardRepository));
  }
}
