/*
 * Serializable value for one loyalty offer; every text field defaults to empty and the expiry to
 * null.
 */
package com.seltatix.apps.stock.views.order.offers

import java.io.Serializable

import org.joda.time.DateTime

data class ArgumentLoyaltyDetails(
    val title: String = "",
    val description: String = "",
    val previewImageUrl: String = "",
    val redemptionTrackingCode: String = "",
    val expirationTime: DateTime? = null
) : Serializable
