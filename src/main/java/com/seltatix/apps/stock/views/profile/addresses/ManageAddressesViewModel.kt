/*
 * Keeps the delivery address list, a loading flag and the last error as LiveData, backed by an
 * AddressCache and RxJava subscriptions. On construction it sets loading to true, then either
 * publishes the cached list or starts a load. loadAddresses replaces the cache with a mutable copy
 * of the result. deleteAddress removes the item from that cached list after the server call
 * succeeds, then republishes the list. Every subscription goes into one CompositeSubscription,
 * which is cleared in onCleared.
 */
package com.seltatix.apps.stock.views.profile.addresses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import rx.subscriptions.CompositeSubscription
import app.common.runAction
import app.common.runLoad
import rx.Subscription
import app.core.AuthManager
import uc.AddressCache
import app.model.store.DeliveryAddress

class ManageAddressesViewModel : ViewModel() {
    private val addressesData = MutableLiveData<List<DeliveryAddress>>()
    private var errorData = MutableLiveData<Throwable>()
    /**
     * The cache holds a MutableList so that deleteAddress can remove items in place.
     */
    private val addressCache = AddressCache<MutableList<DeliveryAddress>>()
    private var subscriptions = CompositeSubscription()
    private val loadingData = MutableLiveData<Boolean>()

    // Serve cached addresses when available, otherwise fetch them.
    init {
        // In the cache branch, loading stays true until a later load or delete callback sets it
        // false.
        loadingData.value = true

        if (addressCache.hasData()) {
            addressesData.value = addressCache.getData()
        } else {
            loadAddresses()
        }
    }

    val addresses: LiveData<List<DeliveryAddress>>
        get() = addressesData
    val error: LiveData<Throwable>
        get() = errorData
    val loading: LiveData<Boolean>
        get() = loadingData

    private fun addSubscription(sub: Subscription) {
        subscriptions.add(sub)
    }

    /**
     * On success, the item is removed from the cached list by equality and that same list is
     * republished. For example, 3 cached addresses minus the deleted one gives observers 2. On
     * error, the cache is left unchanged.
     */
    fun deleteAddress(deliveryAddress: DeliveryAddress) {
        loadingData.value = true
        addSubscription(
            runAction(
                action = { AuthManager.getInstance().deleteDeliveryAddress(deliveryAddress) },
                onSuccess = {
                    addressCache.getData().remove(deliveryAddress)

                    addressesData.value = addressCache.getData()
                    loadingData.value = false
                },
                onError = { throwable ->
                    errorData.value = throwable
                    loadingData.value = false
                }
            )
        )
    }

    /**
     * This method does not set loading to true itself; init and the fragment's refresh do that. It
     * caches a mutable copy so that later deletes do not change the list published here.
     */
    fun loadAddresses() {
        addSubscription(
            runLoad(
                action = { AuthManager.getInstance().orders },
                onSuccess = { list ->
                    addressCache.setData(list.toMutableList())

                    addressesData.value = list
                    loadingData.value = false
                },
                onError = { throwable ->
                    errorData.value = throwable
                    loadingData.value = false
                }
            )
        )
    }

    private fun clearSubscriptions() {
        if (!subscriptions.isUnsubscribed) {
            // clear() unsubscribes and removes the members but keeps the composite usable for
            // later adds.
            subscriptions.clear()
        }
    }

    override fun onCleared() {
        super.onCleared()
        clearSubscriptions()
    }
}
