/*
 * Ends a curbside trip and reports the outcome to the screen through two state flows: one holds UI
 * state with a loading flag, and one holds a single pending event. That event stays in place until
 * the screen acknowledges it, which resets it to idle. startTracking shows a trip notification
 * only when TripManager has a current trip; otherwise it records a non-fatal exception.
 * completeTrip runs its trip steps in a fixed order and sets loading around them.
 */
package com.seltatix.apps.stock.views.order.curbside.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.DrabeLioApplication
import com.zipscene.mobile.sns.R
import trips.TripManager
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import push.PushNotificationRepository
import repository.NomNomRepository

class CurbsideGeolocationViewModel(
    private val drabeLioExtensionsRepository: NomNomRepository,
    private val pushNotificationRepository: PushNotificationRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(CurbsideGeolocationState())
    /**
     * Because a StateFlow skips values equal to its current one, an event equal to the pending one
     * is not delivered again until it has been acknowledged back to idle.
     */
    private val _events: MutableStateFlow<GeolocationEvent> =
        MutableStateFlow(GeolocationIdle)

    private suspend fun emitEvent(event: GeolocationEvent) {
        _events.emit(event)
    }

    private suspend fun updateState(modify: (CurbsideGeolocationState) -> CurbsideGeolocationState) =
        _uiState.emit(modify(_uiState.value))


    suspend fun acknowledge(event: GeolocationEvent) {
        Logger.log("aknowledge($event)")
        withContext(Dispatchers.Main) {
            // Only the event currently held is cleared, so acknowledging an older event leaves a
            // newer one in place; acknowledging idle does nothing.
            if (_events.value == event && event != GeolocationIdle)
                emitEvent(GeolocationIdle)
        }
    }

    fun getEvents(): StateFlow<GeolocationEvent> = _events

    fun getState(): StateFlow<CurbsideGeolocationState> = _uiState

    fun startTracking() {
        Logger.log("startTracking()")
        if (hasActiveTrip()) {
            val context = DrabeLioApplication.appContext
            TripManager.showNotification(
                TripManager.NotificationData(
                    title = context.getString(R.string.radar_notification_title),
                    description = context.getString(R.string.radar_notification_description),
                    icon = R.drawable.ic_notification_stke
                )
            )
        } else
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("startTracking while there is no trip"))
    }

    fun hasActiveTrip() = TripManager.currentTrip != null

    fun completeTrip(recentOrder: RecentOrder) = viewModelScope.launch {
        Logger.log("completeTrip(${recentOrder.orderId}:${recentOrder.oloId})")
        try {
            updateState { it.copy(isLoading = true) }
            // The trip is built from the order's oloId as its external id, not read from
            // TripManager.currentTrip.
            val trip = TripManager.getTripFactory().createTrip(externalId = recentOrder.oloId)
            withContext(Dispatchers.IO) {
                TripManager.updateTripStatus(trip, TripManager.ArrivedStatus)
            }
            // Tracking stops only after the arrived status call returns, and the manager is
            // initialized again afterwards.
            TripManager.stopTracking()
            withContext(Dispatchers.IO) {
                TripManager.initialize()
            }
            emitEvent(
                GeolocationArrived(
                    order = recentOrder
                )
            )
        } catch (e: Throwable) {
            // Any throwable from the status update, the stop or the initialization becomes this
            // event, and the finally block clears loading on both paths.
            emitEvent(GeolocationStopError(throwable = e))
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }
}
