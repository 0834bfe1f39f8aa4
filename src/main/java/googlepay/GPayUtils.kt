/*
 * Extension helpers that map a GPayConfig to its request factory and Wallet environment constant,
 * plus a null check that throws an exception built by the caller.
 */
package googlepay

import com.google.android.gms.wallet.WalletConstants
import payment.googlepay.GooglePayRequestFactory
import payment.googlepay.JsonRequestFactory
import payment.googlepay.PaymentRequestFactory

/**
 * Exhaustive over the sealed config; each config version picks its own factory.
 */
private fun transactionConfigFor(config: GPayConfig): PaymentRequestFactory {
    return when (config) {
        is GooglePayV2Config -> JsonRequestFactory(config)
        is GooglePayV1Config -> GooglePayRequestFactory(config)
    }
}

private fun environmentCode(environment: GPayConfig.Environment) = when (environment) {
    GPayConfig.Environment.Test -> WalletConstants.ENVIRONMENT_TEST
    GPayConfig.Environment.Production -> WalletConstants.ENVIRONMENT_PRODUCTION
}

private fun failIfNull(value: Any?, exceptionFactory: () -> Throwable) {
    if (value == null) {
        throw exceptionFactory()
    }
}

/**
 * Builds a new factory on every read.
 */
internal val GPayConfig.pages: PaymentRequestFactory
    get() = transactionConfigFor(this)

internal val GPayConfig.Environment.environmentCode: Int
    get() = environmentCode(this)

/**
 * Yields Unit for a non-null receiver, so a chained ?.let throws only when some link produced
 * null.
 */
internal fun Any?.or(exceptionFactory: () -> Throwable) = failIfNull(this, exceptionFactory)
