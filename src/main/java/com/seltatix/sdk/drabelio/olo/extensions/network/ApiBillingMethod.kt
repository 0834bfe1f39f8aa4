/*
 * Maps each billing method to the lowercase JSON string that Gson reads and writes for it through
 * @SerializedName.
 */
package com.seltatix.sdk.drabelio.olo.extensions.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops minification from stripping the constants that Gson finds by reflection.
 */
@Keep
enum class ApiBillingMethod {
    @SerializedName("creditcard")
    CreditCard,

    @SerializedName("creditcardonfile")
    CreditCardOnFile,

    @SerializedName("creditcardtoken")
    CreditCardToken,

    @SerializedName("billingaccount")
    BillingAccount,

    @SerializedName("cash")
    Cash,

    @SerializedName("storedvalue")
    StoredValue,

    @SerializedName("prepaid")
    Prepaid
}
