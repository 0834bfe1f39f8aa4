/*
 * Loads one store for a detail screen and derives one delivery option per FulfillmentMode. It
 * publishes the store, the options, a loading flag and one-shot StoreDetailState errors as
 * LiveData. loadStore uses a passed store directly; otherwise it looks the store up by id or by
 * number on the IO dispatcher, trying the cache before the original source. Schedules are fetched
 * through StoreCache only when the store lacks them, then mapped. Background work uses postValue,
 * so results reach observers on the main thread later.
 */
package com.seltatix.apps.stock.views.store.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltatix.DrabeLioCoreSDK.Models.Store
import app.common.loadStoreSchedules
import app.store.getStoreSchedule
import app.core.StoreCache
import app.delivery2.CachePolicy
import app.delivery2.FulfillmentMode
import app.model.store.StoreCriteria
import app.util3.OneShotValue
import logging.Logger
import criteria.StoreNumberCriteria
import criteria.IdCriteria
import repository.Repository
import repository.StoreDataSource
import user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoreDetailViewModel(
    private val userRepository: UserRepository,
    private val storeRepository: Repository<Store>,
    private val favoriteStoreRepository: StoreDataSource<Store>
) : ViewModel() {

    private val mutableSchedules = MutableLiveData<List<DeliveryOption>>()
    private val mutableStore = MutableLiveData<Store>()
    private val mutableLoading = MutableLiveData<Boolean>()
    private val mutableError = MutableLiveData<OneShotValue<StoreDetailState>>()

    val error
        get() = mutableError as LiveData<OneShotValue<StoreDetailState>>

    val store
        get() = mutableStore as LiveData<Store>

    val schedules
        get() = mutableSchedules as LiveData<List<DeliveryOption>>

    val loading
        get() = mutableLoading as LiveData<Boolean>

    /**
     * Sources are checked in a fixed priority: wrapper, then id, then number. For example, a blank
     * storeId with storeNumber "123" falls through to the number lookup.
     */
    fun loadStore(args: StoreDetailArgs) {
        val passedStore = args.storeWrapper?.store
        if (passedStore != null) {
            mutableStore.postValue(passedStore)
            ensureSchedule(passedStore)
            return
        }
        if (args.storeId.isNotBlank()) {
            Logger.info("loading store by id = ${args.storeId}")
            loadByCriteria(IdCriteria(args.storeId))
            return
        }
        if (args.storeNumber.isNotBlank()) {
            Logger.info("loading store by number = ${args.storeNumber}")
            loadByCriteria(StoreNumberCriteria(args.storeNumber))
            return
        }
        // None of the three inputs is usable, so only an error event is emitted and nothing is
        // loaded.
        Logger.info("Invalid StoreDetailsParams = $args (${args.storeId}, ${args.storeNumber}, ${args.storeWrapper})")
        mutableError.postValue(OneShotValue(StoreDetailState.Loading))
    }

    /**
     * Any exception, including an empty result from both lookups, ends in one error event, and the
     * finally block always clears loading.
     */
    private fun loadByCriteria(storeCriteria: StoreCriteria) = viewModelScope.launch(Dispatchers.IO) {
        try {
            Logger.info("Loading store by storeCriteria = $storeCriteria")
            mutableLoading.postValue(true)
            // Cached result first, then the original source
            val store = (storeRepository.findStores(storeCriteria, CachePolicy.CACHE).firstOrNull()
                ?: storeRepository.findStores(storeCriteria, CachePolicy.ORIGINAL).firstOrNull())
            // Null here means both the cached lookup and the original lookup returned no stores.
            if (store == null) {
                mutableError.postValue(OneShotValue(StoreDetailState.CanNotFindStore(storeCriteria)))
            } else {
                populateSchedules(store)
            }
        } catch (e: Throwable) {
            Logger.error(e, "Failed to load store")
            mutableError.postValue(OneShotValue(StoreDetailState.FailedToFindStore(throwable = e)))
        } finally {
            mutableLoading.postValue(false)
        }
    }

    /**
     * If the store already has schedules, they are mapped synchronously with no loading flag or
     * coroutine.
     */
    private fun ensureSchedule(store: Store) {
        if (store.isStoreScheduleAvailable) {
            populateSchedules(store)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mutableLoading.postValue(true)
                // The schedules must be loaded into the store before populateSchedules reads them
                // through getStoreSchedule.
                StoreCache.getInstance().loadStoreSchedules(store)
                populateSchedules(store)
            } catch (e: Throwable) {
                Logger.error(e, "Failed to load store hours")
                mutableError.postValue(OneShotValue(StoreDetailState.FailedToLoadStoreHours(e)))
            } finally {
                mutableLoading.postValue(false)
            }
        }
    }

    private fun populateSchedules(store: Store) {
        // The list has one entry per FulfillmentMode value, in declaration order, whether or not
        // the store has a schedule for it.
        mutableSchedules.postValue(FulfillmentMode.values().map { deliveryMode ->
            resolve(store.getStoreSchedule(deliveryMode), deliveryMode)
        })
    }

    /**
     * Signed-out users get an error event carrying Idle, and no repository call is made.
     */
    fun toggleFavorite(store: Store) {
        if (!userRepository.isSignedIn()) {
            mutableError.postValue(OneShotValue(StoreDetailState.Idle))
            return
        }
        // The current flag is read before launching, so the new value is its inverse as seen at
        // call time.
        val isFavorite = store.isFavorite
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mutableLoading.postValue(true)
                favoriteStoreRepository.setFavorite(store, !isFavorite)
                // The store is re-read by id, cache first, so observers see the updated favorite
                // state; if both lookups miss, null is posted.
                mutableStore.postValue(storeRepository.findStore(IdCriteria(store.id), CachePolicy.CACHE)
                    ?: storeRepository.findStore(IdCriteria(store.id), CachePolicy.ORIGINAL))
            } catch (e: Throwable) {
                mutableError.postValue(OneShotValue(StoreDetailState.GenericFailure(e)))
            } finally {
                mutableLoading.postValue(false)
            }
        }
    }
}
