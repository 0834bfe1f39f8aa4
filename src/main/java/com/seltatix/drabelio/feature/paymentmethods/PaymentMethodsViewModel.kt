/*
 * Exposes payment methods and a loading flag as LiveData. refresh and deletePaymentMethod launch
 * in viewModelScope, toggle loading, call the repository on Dispatchers.IO and publish with
 * postValue; a failed load publishes an empty list, while a failed delete keeps the list.
 */
package com.seltatix.drabelio.feature.paymentmethods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.drabelio.common.ChainedException

import logging.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

import paymentmethod.PaymentMethod

class PaymentMethodsViewModel(private val paymentMethodRepository: PaymentMethodLoader) : ViewModel() {

    private val _paymentMethods = MutableLiveData<List<PaymentMethod>>()
    val paymentMethods: LiveData<List<PaymentMethod>> = _paymentMethods

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Failures are caught and logged, so observers get an empty list rather than an error.
     */
    private suspend fun fetchPaymentMethods() {
        supervisorScope {
            try {
                withContext(Dispatchers.IO) {
                    val paymentMethods = paymentMethodRepository.loadPaymentMethods()
                    _paymentMethods.postValue(paymentMethods)
                }
            } catch (e: Throwable) {
                _paymentMethods.postValue(emptyList())
                Logger.e(e)
            }
        }
    }

    fun deletePaymentMethod(paymentMethod: PaymentMethod) {
        viewModelScope.launch {
            _loading.postValue(true)
            try {
                withContext(Dispatchers.IO) {
                    paymentMethodRepository.deletePaymentMethod(paymentMethod)
                    // Read only after the repository delete returns; minus removes just the first
                    // equal element, so [A, B, A] minus A gives [B, A].
                    val oldList = _paymentMethods.value ?: emptyList()
                    _paymentMethods.postValue(oldList - paymentMethod)
                }
            } catch (e: Exception) {
                Logger.e(e)
                FirebaseCrashlytics.getInstance().recordException(ChainedException(e))
            } finally {
                // In finally, so loading resets after failed deletes too.
                _loading.postValue(false)
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            _loading.postValue(true)
            // Failures are caught inside, so loading is reset after a failed load as well.
            fetchPaymentMethods()
            _loading.postValue(false)
        }
    }
}
