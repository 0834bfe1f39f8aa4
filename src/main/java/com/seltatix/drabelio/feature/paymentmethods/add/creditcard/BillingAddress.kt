package com.seltatix.drabelio.feature.paymentmethods.add.creditcard

import java.io.Serializable

/** The billing address entered when the store requires address verification (AVS). */
data class BillingAddress(
    val address: String,
    val state: String,
    val city: String
) : Serializable
