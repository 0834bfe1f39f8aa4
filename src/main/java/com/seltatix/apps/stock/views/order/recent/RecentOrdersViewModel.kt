/*
 * Turns the order cache's stream of recent orders into LiveData of wrapped orders, each with a
 * delivery status and a last-curbside flag. The subscription is made when the model is built and
 * ended in onCleared. Each emission is wrapped on background coroutines, and a generation counter
 * lets only the newest emission's result be posted.
 */
package com.seltatix.apps.stock.views.order.recent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import modes.CacheMode
import app.core.OrderCache
import app.util3.OneShotValue
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import orders.recent.isDeliveryMode
import rx.Subscription

class RecentOrdersViewModel : ViewModel() {
    private val pendingOrders = AtomicReference<List<RecentOrderWrapper>>(emptyList())
    /**
     * The counter goes up once per emission, and a build posts its result only if no newer
     * emission has started since.
     */
    private val ordersGeneration = AtomicInteger()
    private val _ordersLiveData = MutableLiveData<List<RecentOrderWrapper>>()
    val ordersLiveData: MutableLiveData<List<RecentOrderWrapper>> get() = _ordersLiveData
    private val _loadingLiveData = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean> get() = _loadingLiveData
    private val _errorLiveData = MutableLiveData<OneShotValue<Throwable>>()
    val errorLiveData: LiveData<OneShotValue<Throwable>> get() = _errorLiveData
    /**
     * Subscribing runs during construction, so this field stays after pendingOrders and
     * ordersGeneration, which a synchronous first emission would use.
     */
    private val observerSubscription = observeRecentOrders()

    fun refreshOrders() {
        OrderCache.getInstance().getRecentOrders(CacheMode.CachedData)
    }

    override fun onCleared() {
        observerSubscription.unsubscribe()
        super.onCleared()
    }

    private fun buildOrderWrappers(recentOrders: List<RecentOrder>) {
        // Example: emissions A and B get generations 1 and 2; if A finishes after B, its check
        // sees 2 and A's list is dropped.
        val generation = ordersGeneration.incrementAndGet()
        viewModelScope.launch(Dispatchers.Default) {
            val lastCurbsideOrder = recentOrders.firstCurbsideOrder()
            val wrappedOrders: List<RecentOrderWrapper> = recentOrders
                .map { recentOrder ->
                    viewModelScope.async(Dispatchers.Default) {
                        RecentOrderWrapper(
                            recentOrder = recentOrder,
                            deliveryStatus = recentOrder.takeIf { it.isDeliveryMode() }?.let {
                                try {
                                    OrderCache.getInstance().getDeliveryStatus(it)
                                } catch (error: Throwable) {
                                    null
                                }
                            },
                            isLastCurbsideOrder = recentOrder == lastCurbsideOrder
                        )
                    }
                }
                .awaitAll()

            // The lock makes the generation check and the post a single step with respect to other
            // finished builds.
            synchronized(ordersGeneration) {
                if (generation == ordersGeneration.get()) {
                    pendingOrders.set(wrappedOrders)
                    postPendingOrders()
                }
            }
        }
    }

    private fun postPendingOrders() {
        // postValue is used because this runs on a Default-dispatcher thread rather than the main
        // thread.
        _ordersLiveData.postValue(pendingOrders.get())
    }

    private fun observeRecentOrders(): Subscription {
        return OrderCache.getInstance()
            .observeRecentOrders()
            .subscribe(::buildOrderWrappers)
    }
}
