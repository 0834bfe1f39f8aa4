package com.seltatix.sdk.drabelio.olo.extensions.network

import androidx.annotation.Keep
import t9.c_2

/**
 * Kept from shrinking, so these constants stay present and unrenamed.
 */
@Keep
internal enum class ApiBillingScheme {
    @c_2("giftcard")
    GiftCard,

    @c_2("payinstore")
    PayInStore,

    @c_2("creditcard")
    CreditCard,

    @c_2("external")
    External,

    @c_2("prepaid")
    PrePaid
}
