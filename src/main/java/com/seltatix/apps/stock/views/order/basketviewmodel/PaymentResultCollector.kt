/*
 * Collects Google Pay events from a flow, logs each one and acts on it, then forwards it to the
 * view-model's hwayGPayClient. On success, the basket is submitted again with the stored
 * submission info and the payment data wrapped in a GooglePayOption. On error, the error is
 * logged, recorded to Crashlytics and shown as a BasketSubmissionInfoError. Idle events do
 * nothing. A success can only lead to a submission if viewModel.submissionInfo was set before it
 * arrived.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import checkout.BasketSubmissionInfoError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.drabelio.common.ChainedException
import com.seltatix.sdk.drabelio.olo.extensions.api.GooglePayOption
import googlepay.GPayError
import googlepay.GPayEvent
import googlepay.GPayIdle
import googlepay.GPaySuccess
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import app.ui.NoOpHelper

/**
 * Handles the Google Pay [GPayEvent]s collected for [BasketViewModel].
 */
internal class PaymentResultCollector(
    private val viewModel: BasketViewModel,
) : FlowCollector<GPayEvent> {

    override suspend fun emit(value: GPayEvent) {
        handlePaymentResult(value)
    }

    private suspend fun handlePaymentResult(event: GPayEvent) {
        Logger.tree.log("hwayGPayClient.paymentResult = $event")
        when (event) {
            is GPaySuccess -> handleSuccess(event)
            is GPayError -> handleError(event)
            is GPayIdle -> NoOpHelper.doNothing()
        }
        // This runs even when handleSuccess returns early because rememberedSubmissionInfo is
        // null. So the client also gets idle and error events.
        viewModel.hwayGPayClient.emit(event)
    }

    private suspend fun handleSuccess(event: GPaySuccess) {
        // A success with no stored submissionInfo cannot be submitted, so it is reported as an
        // error instead.
        val rememberedSubmissionInfo = viewModel.submissionInfo
        if (rememberedSubmissionInfo == null) {
            viewModel.eventLiveData.postValue(
                BasketSubmissionInfoError(IllegalStateException("rememberedSubmissionInfo is null")).toEvent()
            )
            return
        }
        val options = listOf(GooglePayOption(event.paymentData))
        viewModel.requestBasketSubmission(rememberedSubmissionInfo, options)
    }

    private fun handleError(event: GPayError) {
        Logger.tree.logError(event.error, "HwayGPayError Occurred")
        // The original error goes to Crashlytics wrapped in a ChainedException, while the user
        // sees a generic message with the error attached as its cause.
        FirebaseCrashlytics.getInstance().recordException(ChainedException(event.error))
        viewModel.eventLiveData.postValue(
            BasketSubmissionInfoError(
                ChainedException("Internal error with Google Pay. Try again later.", event.error)
            ).toEvent()
        )
    }
}
