/*
 * Holds repositories passed to the constructor and serves some of them through the
 * RepositoryComponent getters. One UserSessionRepository object backs the user, store and app
 * getters, so that type must implement UserRepository, StoreRepository<Store> and StoreSource. The
 * delivery address getter returns its own object. Each getter hands back the stored reference, so
 * every caller shares the same instances for the life of this object.
 */
package app.di

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository
import app.contract.GalberiaConfigProvider
import repository.CreditCardRepository
import repository.DeliveryAddressSource
import app.contract.EnvironmentProvider
import app.contract.PreferenceStore
import user.UserRepository
import app.result.StoreRepository
import app.result.StoreSource
import api.client.UserSessionRepository

class StoreRepositories(
    _appUserStoreCompositeRepository: UserSessionRepository,
    _deliveryAddressRepository: DeliveryAddressSource,
    _onBoardingRepository: OnBoardingRepository,
    _creditCardRepository: CreditCardRepository,
    _basketRepository: GalberiaConfigProvider,
    _surveyRepository: PreferenceStore,
    _referralRepository: EnvironmentProvider
) : RepositoryComponent {

    /**
     * Read by three getters under three interface types; replacing it changes what all three
     * return.
     */
    private val appUserStoreRepository: UserSessionRepository = _appUserStoreCompositeRepository
    private val deliveryAddressRepository: DeliveryAddressSource = _deliveryAddressRepository
    private val onBoardingRepository: OnBoardingRepository = _onBoardingRepository
    private val creditCardRepository: CreditCardRepository = _creditCardRepository
    private val basketRepository: GalberiaConfigProvider = _basketRepository
    private val surveyRepository: PreferenceStore = _surveyRepository
    private val referralRepository: EnvironmentProvider = _referralRepository

    override fun getUserRepository(): UserRepository {
        return appUserStoreRepository
    }

    override fun getDeliveryAddressRepository(): DeliveryAddressSource {
        return deliveryAddressRepository
    }

    /**
     * Same object as getUserRepository and getAppRepository, viewed as a store repository.
     */
    override fun getStoreRepository(): StoreRepository<Store> {
        return appUserStoreRepository
    }

    override fun getAppRepository(): StoreSource {
        return appUserStoreRepository
    }
}
