package com.seltatix.sdk.drabelio.olo.extensions.network

import androidx.annotation.Keep
import t9.c_2

@Keep
internal enum class ApiBillingMethod {
    @c_2("creditcard")
    CreditCard,

    @c_2("creditcardonfile")
    CreditCardOnFile,

    @c_2("creditcardtoken")
    CreditCardToken,

    @c_2("billingaccount")
    BillingAccount,

    @c_2("cash")
    Cash,

    @c_2("storedvalue")
    StoredValue,

    @c_2("prepaid")
    Prepaid
}
