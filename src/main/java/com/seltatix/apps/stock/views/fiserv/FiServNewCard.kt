/*
 * Java-serializable record of a tokenized card with its access token and save flag.
 */
package com.seltatix.apps.stock.views.fiserv

import java.io.Serializable

data class FiServNewCard(
    val tokenId: String,
    val accessToken: String,
    val cardType: String,
    val lastDigits: String,
    val save: Boolean
) : Serializable
