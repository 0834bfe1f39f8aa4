package app.di;

import api.client.UserSessionRepository;
import dagger.internal.Factory;
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository;
import dagger.internal.Preconditions;
import repository.BasketRepository;
import repository.CreditCardRepository;
import repository.DeliveryAddressSource;
import repository.ReferralRepository;
import repository.SurveyRepository;

public final class StockOnboardingProvider implements Factory {
  /**
   * Bundles seven repositories into one component. The arguments go to createRepositoryComponent
   * in the same order. The two BasketRepository types imported elsewhere differ, and this one
   * comes from the repository package.
   */
  public static RepositoryComponent provideStockOnboarding(final RepositoryModule repositoryModule,
      final UserSessionRepository sessionManager, final DeliveryAddressSource addressRepository,
      final OnBoardingRepository onBoardingRepository, final CreditCardRepository creditCardRepository,
      final BasketRepository basketRepository, final SurveyRepository surveyRepository,
      final ReferralRepository referralRepository) {
    return Preconditions.checkNotNullFromProvides(repositoryModule.createRepositoryComponent(sessionManager, addressRepository, onBoardingRepository, creditCardRepository, basketRepository, surveyRepository, referralRepository));
  }
}
