/*
 * Payment option that wraps a StoreValueCard and always bills under the GiftCard scheme.
 */
package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard

@Keep
data class GiftCardOption(val storeValue: StoreValueCard) :
    PaymentOption(BillingScheme.GiftCard)
