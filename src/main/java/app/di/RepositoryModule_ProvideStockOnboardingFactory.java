/*
 * Gathers seven separately bound repositories into one RepositoryComponent. get() resolves each
 * provider in field order: session, address, onboarding, credit card, loyalty config, preference
 * store and environment. It then passes the values through the static provideStockOnboarding to
 * RepositoryModule.createRepositoryComponent. Several inputs share types with other factories
 * here: the OnBoardingRepository, CreditCardRepository, EnvironmentProvider and
 * UserSessionRepository types match what the onboarding, logger, order and request factories
 * return. Every get() re-resolves all seven providers, so each call can trigger their full
 * upstream chains.
 */
package app.di;

import javax.inject.Provider;
import api.client.UserSessionRepository;
import dagger.internal.Factory;
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository;
import dagger.internal.Preconditions;
import app.contract.GalberiaConfigProvider;
import repository.CreditCardRepository;
import repository.DeliveryAddressSource;
import app.contract.EnvironmentProvider;
import app.contract.PreferenceStore;

public final class RepositoryModule_ProvideStockOnboardingFactory implements Factory<RepositoryComponent> {
  private final RepositoryModule repositoryModule;
  /**
   * Typed UserSessionRepository, the type RequestProvider_ProvideRequestFactory produces.
   */
  private final Provider<UserSessionRepository> sessionManagerProvider;
  private final Provider<DeliveryAddressSource> addressRepositoryProvider;
  /**
   * Expects the interface type, not OnBoardingRepositoryImpl, so
   * OnboardingProvider_ProvideOnboardingFactory's interface binding fits here.
   */
  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;
  private final Provider<CreditCardRepository> creditCardRepositoryProvider;
  private final Provider<GalberiaConfigProvider> basketRepositoryProvider;
  /**
   * Holds a PreferenceStore despite its survey name; the name is used only inside this class.
   */
  private final Provider<PreferenceStore> surveyRepositoryProvider;
  /**
   * Holds an EnvironmentProvider, the same type OrderProvider_ProvideOrderFactory returns.
   */
  private final Provider<EnvironmentProvider> referralRepositoryProvider;

  /**
   * The constructor stores the module and seven providers without calling any of them.
   */
  public RepositoryModule_ProvideStockOnboardingFactory(RepositoryModule repositoryModule, Provider<UserSessionRepository> sessionManagerProvider, Provider<DeliveryAddressSource> addressRepositoryProvider, Provider<OnBoardingRepository> onBoardingRepositoryProvider, Provider<CreditCardRepository> creditCardRepositoryProvider, Provider<GalberiaConfigProvider> basketRepositoryProvider, Provider<PreferenceStore> surveyRepositoryProvider, Provider<EnvironmentProvider> referralRepositoryProvider) {
    this.repositoryModule = repositoryModule;
    this.sessionManagerProvider = sessionManagerProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
  }

  @Override
  public RepositoryComponent get() {
    // If one provider throws, later ones in the list are never resolved and no component is built.
    return provideStockOnboarding(repositoryModule, sessionManagerProvider.get(), addressRepositoryProvider.get(), onBoardingRepositoryProvider.get(), creditCardRepositoryProvider.get(), basketRepositoryProvider.get(), surveyRepositoryProvider.get(), referralRepositoryProvider.get());
  }

  /**
   * Static mirror of the constructor; its parameter order must match the constructor's, since both
   * take the same arguments positionally.
   */
  public static RepositoryModule_ProvideStockOnboardingFactory create(RepositoryModule repositoryModule, Provider<UserSessionRepository> sessionManagerProvider, Provider<DeliveryAddressSource> addressRepositoryProvider, Provider<OnBoardingRepository> onBoardingRepositoryProvider, Provider<CreditCardRepository> creditCardRepositoryProvider, Provider<GalberiaConfigProvider> basketRepositoryProvider, Provider<PreferenceStore> surveyRepositoryProvider, Provider<EnvironmentProvider> referralRepositoryProvider) {
    return new RepositoryModule_ProvideStockOnboardingFactory(repositoryModule, sessionManagerProvider, addressRepositoryProvider, onBoardingRepositoryProvider, creditCardRepositoryProvider, basketRepositoryProvider, surveyRepositoryProvider, referralRepositoryProvider);
  }

  /**
   * Bundles seven repositories into one component. The arguments go to createRepositoryComponent
   * in the same order. This GalberiaConfigProvider (the loyalty settings) is not the basket
   * package's BasketRepository.
   */
  public static RepositoryComponent provideStockOnboarding(final RepositoryModule repositoryModule,
      final UserSessionRepository sessionManager, final DeliveryAddressSource addressRepository,
      final OnBoardingRepository onBoardingRepository, final CreditCardRepository creditCardRepository,
      final GalberiaConfigProvider basketRepository, final PreferenceStore surveyRepository,
      final EnvironmentProvider referralRepository) {
    // The seven parameter types are all different, so passing them out of order would fail to
    // compile unless one type is assignable to another. A null component is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(repositoryModule.createRepositoryComponent(sessionManager, addressRepository, onBoardingRepository, creditCardRepository, basketRepository, surveyRepository, referralRepository));
  }
}
