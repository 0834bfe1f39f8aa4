/*
 * Exposes the current user profile as LiveData. It starts from getCurrentUser and is updated on
 * each emission of observeStore; the subscription is cleared in onCleared.
 */
package com.seltatix.apps.stock.views.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.store.UserProfile
import app.result.StoreSource
import rx.subscriptions.CompositeSubscription as SubscriptionGroup

class DashboardViewModel(private val userRepositoryRx: StoreSource) : ViewModel() {
    private val disposables = SubscriptionGroup()
    private val mutableState = MutableLiveData<UserProfile>(userRepositoryRx.getCurrentUser())
    val state: LiveData<UserProfile>
        get() = mutableState

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    init {
        val observable = userRepositoryRx.observeStore()
        disposables.add(
            observable.subscribe {
                // postValue is used because it may be called off the main thread, unlike setValue.
                mutableState.postValue(it.get())
            }
        )
    }
}
