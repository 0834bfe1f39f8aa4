/*
 * Holds the store the user picked, a loading flag that starts at false, and one-shot error values,
 * all as LiveData. The loading and error flags are exposed read-only by casting their mutable
 * holders.
 */
package com.seltatix.apps.stock.views.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltatix.DrabeLioCoreSDK.Models.Store
import app.util3.OneShotValue
import repository.Repository
import repository.StoreDataSource
import user.UserRepository

class StoreViewModel(
    private val userRepository: UserRepository,
    private val storeRepository: Repository<Store>,
    private val favoriteStoreRepository: StoreDataSource<Store>
) : ViewModel() {

    private val mutableSelectedStore = MutableLiveData<Store>()

    private val mutableLoading = MutableLiveData(false)

    private val mutableError = MutableLiveData<OneShotValue<Throwable>>()
    val error
        get() = mutableError as LiveData<OneShotValue<Throwable>>

    val loading
        get() = mutableLoading as LiveData<Boolean>

    fun selectStore(store: Store) {
        // Assigning value is a synchronous setValue, which LiveData allows only on the main
        // thread, unlike postValue.
        mutableSelectedStore.value = store
    }
}
