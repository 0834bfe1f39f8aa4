/*
 * Builds dashboard state from three sources: a greeting read once at construction, store profile
 * updates from an Rx subscription, and promo data collected from a flow on the IO dispatcher. Only
 * the profile stream is exposed to observers.
 */
package com.seltatix.apps.stock.views.home.order.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.store.UserProfile
import app.result.Optional
import app.result.StoreSource
import com.seltatix.apps.stock.views.dashboard.DashboardData
import com.seltatix.apps.stock.views.dashboard.PromoSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Subscription

class OrderDashboardViewModel(
    welcomeMessageRepository: WelcomeMessageRepository,
    private val promoRepository: PromoSource,
    userRepository: StoreSource
) : ViewModel() {
    private val orders = MutableLiveData<Optional<UserProfile>>()
    private val welcomeMessage = MutableLiveData<String>()
    private val dashboard = MutableLiveData<DashboardData>()
    /**
     * Kept so onCleared can end the Rx stream; the promo coroutine stops with viewModelScope
     * instead.
     */
    private var subscription: Subscription? = null

    val ordersLiveData: LiveData<Optional<UserProfile>>
        get() = orders

    init {
        welcomeMessage.postValue(welcomeMessageRepository.getWelcomeMessage())
        // postValue accepts emissions from any thread the store stream uses.
        subscription = userRepository.observeStore().subscribe { orders.postValue(it) }
        // Collected on a background dispatcher, so values are posted rather than set
        viewModelScope.launch(Dispatchers.IO) {
            promoRepository.observePromo().collect {
                dashboard.postValue(it)
            }
        }
    }

    /**
     * Ends the store subscription when the ViewModel is discarded, so the stream stops posting to
     * it.
     */
    override fun onCleared() {
        subscription?.unsubscribe()
    }
}
