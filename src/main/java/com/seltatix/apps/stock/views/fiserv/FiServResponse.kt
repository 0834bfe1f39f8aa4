/*
 * Gson model of a card response with card type, credit-card details, token and save flag, each
 * bound to its JSON key.
 */
package com.seltatix.apps.stock.views.fiserv

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson leaves absent
 * JSON fields at these empty values instead of null.
 */
internal data class FiServResponse(
    @SerializedName("cardType") val cardType: String = "",
    @SerializedName("credit") val credit: CreditCard = CreditCard(),
    @SerializedName("isSaveCard") val isSaveCard: Boolean = false,
    @SerializedName("nickName") val nickName: String = "",
    @SerializedName("token") val token: Token = Token(),
    @SerializedName("type") val type: String = ""
) {
    data class CreditCard(
        @SerializedName("alias") val alias: String = "",
        @SerializedName("cardType") val cardType: String = "",
        @SerializedName("nameOnCard") val nameOnCard: String = ""
    )

    data class Token(
        @SerializedName("tokenId") val tokenId: String = "",
        @SerializedName("tokenProvider") val tokenProvider: String = "",
        @SerializedName("tokenType") val tokenType: String = ""
    )
}
