/*
 * Exposes the user, delivery-address, store and app repositories. RepositoryModule returns a
 * StoreRepositories as its implementation.
 */
package app.di

import repository.DeliveryAddressSource
import user.UserRepository
import app.result.StoreRepository
import app.result.StoreSource
import com.seltatix.DrabeLioCoreSDK.Models.Store

@Deprecated("Please use HILT injection directly instead")
interface RepositoryComponent {

    fun getUserRepository(): UserRepository

    fun getDeliveryAddressRepository(): DeliveryAddressSource

    fun getStoreRepository(): StoreRepository<Store>

    fun getAppRepository(): StoreSource
}
