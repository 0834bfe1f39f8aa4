/*
 * Connects an Android activity to a Google Pay PaymentsClient and reports payment outcomes through
 * a StateFlow. attach must come before isReadyToPay or requestPayment, which otherwise throw
 * IllegalStateException; attaching again first disconnects the earlier activity and cancels its
 * scope. requestPayment records the request code and lets AutoResolveHelper show the payment
 * sheet. The host activity must then pass its result to onActivityResult, which turns a matching
 * result into GPaySuccess or GPayError on events. Consumers reset events to GPayIdle through emit
 * after handling an outcome.
 */
package googlepay

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import logging.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class DefaultGPayClient(
        private val config: GPayConfig) : GPayClient {

    /**
     * Built once from config here; it supplies both the readiness request and the payment-data
     * request.
     */
    private val pages = config.pages
    /**
     * Starts idle and keeps only the latest outcome, so a success or error that is not yet
     * acknowledged is replayed to new collectors.
     */
    private val _events = MutableStateFlow<GPayEvent>(GPayIdle)

    /**
     * Null until attach and again after the attached activity disconnects; each attach replaces
     * it.
     */
    private var clientContext: ContextData? = null

    /**
     * Request code of the latest payment request; results with other codes are ignored.
     */
    private var pendingRequestCode: Int = -1

    override val events: StateFlow<GPayEvent>
        get() = _events

    override fun emit(event: GPayEvent) {
        // Clears only the value the consumer actually saw. If a newer outcome already replaced it,
        // or the flow is idle, nothing changes, so a late acknowledgement cannot erase an unread
        // result.
        if (_events.value == event && event != GPayIdle) {
            _events.value = GPayIdle
        }
    }

    override fun attach(activity: Activity) {
        val last = clientContext
        if (last != null) {
            // Cancels the previous scope, which also cancels any readiness check still waiting on
            // the previous client.
            this.disconnect(last.activity)
        }
        // Main-dispatcher scope owned by this attachment; its job is what disconnect cancels.
        clientContext = ContextData(activity, createClient(activity, config), CoroutineScope(Dispatchers.Main))
    }

    override fun disconnect(activity: Activity) {
        val current = clientContext
        // A disconnect from an activity that is no longer attached is ignored, so an old activity
        // tearing down after a newer attach leaves the new connection intact.
        if (current != null && current.activity == activity) {
            current.scope.cancel()
            clientContext = null
        }
    }

    override suspend fun isReadyToPay(): Boolean {
        val clientContext = clientContext ?: throw IllegalStateException("DefaultHwayGPayClient is not attached")

        val request = pages.createIsReadyToPayRequest()
        // The wait runs in the attached scope, so disconnect cancels a pending readiness check.
        // A caller cancelled while it waited (its basket cleared) stops here rather than going on with the answer.
        return withContext(clientContext.scope.coroutineContext + Dispatchers.IO) {
            // Bridges the Play Services Task into the coroutine; ReadinessCallback resumes or
            // cancels it.
            suspendCancellableCoroutine<Boolean> { continuation ->
                clientContext.client.isReadyToPay(request).addOnCompleteListener(ReadinessCallback(continuation))
            }
        }.also { coroutineContext.ensureActive() }
    }

    override fun requestPayment(price: Double, requestCode: Int) {
        Logger.info("requestPayment($price, $requestCode)")
        val clientContext = clientContext ?: throw IllegalStateException("DefaultHwayGPayClient is not attached")
        // Stored before the sheet launches so its result can be matched in onActivityResult; a
        // later call replaces it.
        this.pendingRequestCode = requestCode
        val paymentData = pages.createPaymentDataRequest(price)
        val task = clientContext.client.loadPaymentData(paymentData)
        // The resolution result returns through the activity's onActivityResult with requestCode,
        // and the activity must forward it to this client.
        AutoResolveHelper.resolveTask(task, clientContext.activity, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        Logger.info("onActivityResult($requestCode, $resultCode, $data)")

        if (requestCode == pendingRequestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // If the intent is null or holds no PaymentData, this throws
                    // IllegalStateException from onActivityResult instead of publishing an event.
                    data?.let { intent ->
                        PaymentData.getFromIntent(intent)?.let(::handlePaymentSuccess).or { IllegalStateException("PaymentData from intent is null.") }
                    }.or { IllegalStateException("Intent data is null.") }
                }
                // A null status likewise throws; otherwise the status code and message are
                // published as a GooglePayApiException.
                AutoResolveHelper.RESULT_ERROR -> {
                    val status = AutoResolveHelper.getStatusFromIntent(data)
                    status?.let { s ->
                        handlePaymentError(GooglePayApiException(s.statusCode, s.statusMessage))
                    }.or { IllegalStateException("getStatusFromIntent is null") }
                }
                else -> {
                }
                // Do nothing.
            }
        }
    }

    /**
     * Logs the error and publishes it through [events].
     *
     * @param throwable The error.
     */
    private fun handlePaymentError(throwable: Throwable) {
        Logger.error(throwable, "handlePaymentError()")
        _events.value = GPayError(throwable)
    }

    /**
     * Publishes the payment data through [events].
     *
     * @param paymentData A response object returned by Google after a payer approves payment.
     */
    private fun handlePaymentSuccess(paymentData: PaymentData) {
        Logger.info("handlePaymentSuccess()")
        // Anything thrown while publishing is republished as a GPayError wrapping it.
        try {
            _events.value = GPaySuccess(paymentData)
        } catch (e: Throwable) {
            handlePaymentError(IllegalStateException(e.message, e))
        }
    }

    /**
     * The attached activity, its [PaymentsClient] and the scope at which client
     * operations are executed.
     */
    private data class ContextData(
            val activity: Activity,
            val client: PaymentsClient,
            val scope: CoroutineScope
    )

    /**
     * Maps the readiness Task onto the suspended isReadyToPay call. It yields true only when the
     * task succeeded with result true, cancels the caller when the task was cancelled, and logs a
     * failure and reports it as false rather than throwing.
     */
    private class ReadinessCallback<TResult>(
            private val continuation: CancellableContinuation<Boolean>
    ) : OnCompleteListener<TResult> {
        override fun onComplete(completedTask: Task<TResult>) {
            if (completedTask.isSuccessful) {
                continuation.resume(completedTask.result == true)
            } else if (completedTask.isCanceled) {
                continuation.cancel(CancellationException())
            } else {
                val exception = completedTask.exception
                Logger.warn("Failed to check GPay readiness ${exception?.message}")
                continuation.resume(false)
            }
        }
    }

    companion object {
        /**
         * Each client is bound to the given activity and uses the Wallet constant mapped from
         * config.environment.
         */
        private fun createClient(activity: Activity, config: GPayConfig): PaymentsClient {
            return Wallet.getPaymentsClient(
                    activity,
                    Wallet.WalletOptions.Builder()
                            .setEnvironment(config.environment.environmentCode)
                            .build())
        }
    }
}
