/*
 * Starts an order from a dashboard request. startOrderRequest raises isLoading, then the setup use
 * case builds a basket on IO. exitWithSuccess switches to Main to install that basket in
 * BasketManager and post a navigation event. Any failure posts an ErrorEvent instead. Every event
 * is wrapped in OneShotValue before it reaches the single events LiveData.
 */
package com.seltatix.apps.stock.views.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checkout.DeliveryBasketSetup
import checkout.StartOrderBasketSetup
import checkout.TakeOutBasketSetup
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.apps.stock.DrabeLioApplication
import app.core.BasketManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.olo2.OloBasketService
import app.order2.BasketService
import app.util3.OneShotValue

class StartOrderViewModel : ViewModel() {

    private val userRepository = DrabeLioApplication.getApplicationComponent().getUserRepository()
    /**
     * One service instance is shared by the use case and both setup helpers.
     */
    private val orderService: BasketService = OloBasketService()

    private val startOrderUseCase = StartOrderBasketSetup(
        userRepository = userRepository,
        checkoutRepository = orderService,
        setupBasketForDeliveryInteractor = DeliveryBasketSetup(orderService),
        setupBasketForTakeOutInteractor = TakeOutBasketSetup(orderService)
    )

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _events = MutableLiveData<OneShotValue<DashboardEvent>>()
    val events: LiveData<OneShotValue<DashboardEvent>> = _events

    fun startOrderRequest(startOrderInfo: DashboardEffect) {
        Logger.debug("startOrderRequest($startOrderInfo)")
        // postValue lets the flag be set from any thread, and the finally block clears it after
        // success or error.
        _isLoading.postValue(true)

        // Basket setup runs on IO. Any Throwable from setup, an unmatched request type or
        // exitWithSuccess becomes an ErrorEvent.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val basket = startOrderUseCase.setupBasket(startOrderInfo)

                // The request type picks the event: delivery goes to order-time selection with the
                // basket's store, recent or local orders go to the default path, and dashboard
                // requests go to handoff selection.
                when (startOrderInfo) {
                    is StartOrderByDelivery -> exitWithSuccess(basket, ProceedToSelectOrderTimeEvent(basket.store))
                    is StartOrderFromRecent, is StartOrderFromLocal -> exitWithSuccess(basket, ProceedToDefaultEvent)
                    is DashboardRequest -> exitWithSuccess(basket, ProceedToHandoffSelectionEvent(basket.store))
                    else -> throw IllegalStateException("Unknown startOrderInfo = $startOrderInfo")
                }
            } catch (error: Throwable) {
                Logger.error(error, "exitWithError($error)")
                postEvent(ErrorEvent(error))
            } finally {
                _isLoading.postValue(false)
            }
        }
    }

    private fun postEvent(startOrderEvent: DashboardEvent) {
        Logger.debug("postEvent($startOrderEvent)")
        _events.postValue(OneShotValue(startOrderEvent))
    }

    private suspend fun exitWithSuccess(initialBasket: Basket, startOrderEvent: DashboardEvent) {
        Logger.debug("exitWithSuccess($initialBasket, $startOrderEvent)")

        val basket = resolveBasket(initialBasket)

        // The basket is installed before the event is posted, so an observer reacting to the event
        // already sees the new basket.
        withContext(Dispatchers.Main) {
            BasketManager.getInstance().setBasket(basket)
            postEvent(startOrderEvent)
        }
    }


    // Returns the given basket unchanged.
    private fun resolveBasket(initialBasket: Basket): Basket {
        return initialBasket
    }

}
