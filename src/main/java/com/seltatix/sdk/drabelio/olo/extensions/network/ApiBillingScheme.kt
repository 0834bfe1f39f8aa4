/*
 * Names the billing schemes, and Gson converts each constant to or from the lowercase string in
 * its @SerializedName.
 */
package com.seltatix.sdk.drabelio.olo.extensions.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ApiBillingScheme {
    @SerializedName("giftcard")
    GiftCard,

    @SerializedName("payinstore")
    PayInStore,

    @SerializedName("creditcard")
    CreditCard,

    @SerializedName("external")
    External,

    @SerializedName("prepaid")
    PrePaid
}
