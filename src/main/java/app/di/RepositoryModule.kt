/*
 * Gathers seven injected repositories into one StoreRepositories object, returned as a
 * RepositoryComponent.
 */
package app.di

import api.client.UserSessionRepository
import app.contract.GalberiaConfigProvider
import repository.CreditCardRepository
import repository.DeliveryAddressSource
import app.contract.EnvironmentProvider
import app.contract.PreferenceStore
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository

/**
 * Provider of known application data stores.
 */
class RepositoryModule{
    fun createRepositoryComponent(
        appUserStoreCompositeRepository: UserSessionRepository,
        deliveryAddressRepository: DeliveryAddressSource,
        onBoardingRepository: OnBoardingRepository,
        creditCardRepository: CreditCardRepository,
        basketRepository: GalberiaConfigProvider,
        surveyRepository: PreferenceStore,
        referralRepository: EnvironmentProvider,
    ): RepositoryComponent {
        // Arguments are positional, so their order must match StoreRepositories' constructor.
        // Swapping two parameters of the same type would compile but bind the wrong objects.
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
