package app.di

import api.client.UserSessionRepository
import app.repository.BasketSource
import app.repository.CreditCardRepository
import repository.DeliveryAddressSource
import app.repository.ReferralSource
import app.repository.SurveySource
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository

/**
 * Provider of known application data stores.
 */
class RepositoryModule{
    /**
     * Only wraps the given sources in a StoreRepositories instance. Nothing is created here, so
     * whoever supplies each source decides how long it lives.
     */
    fun createRepositoryComponent(
        appUserStoreCompositeRepository: UserSessionRepository,
        deliveryAddressRepository: DeliveryAddressSource,
        onBoardingRepository: OnBoardingRepository,
        creditCardRepository: CreditCardRepository,
        basketRepository: BasketSource,
        surveyRepository: SurveySource,
        referralRepository: ReferralSource,
    ): RepositoryComponent {
        return StoreRepositories(
                appUserStoreCompositeRepository,
                deliveryAddressRepository,
                onBoardingRepository,
                creditCardRepository,
                basketRepository,
                surveyRepository,
                referralRepository,
        )
    }
}
