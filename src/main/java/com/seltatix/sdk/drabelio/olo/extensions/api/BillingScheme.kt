package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep

/** The billing scheme a [PaymentOption] is paid under. */
@Keep
enum class BillingScheme {
    CreditCard,
    GiftCard,
    PayInStore,
    PrePaid,
    External
}
