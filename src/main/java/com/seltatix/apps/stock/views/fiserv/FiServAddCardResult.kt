/*
 * Serializable outcome of adding a card, carried back in an Intent extra. Success holds the new
 * card, failure holds the error, and the other field stays null.
 */
package com.seltatix.apps.stock.views.fiserv

import java.io.Serializable

data class FiServAddCardResult(
    val success: Boolean,
    val fiServNewCard: FiServNewCard? = null,
    val error: Throwable? = null
) : Serializable {
    companion object {
        fun success(
            fiServNewCard: FiServNewCard
        ) = FiServAddCardResult(true, fiServNewCard, null)

        fun failure(
            throwable: Throwable
        ) = FiServAddCardResult(false, null, throwable)
    }
}
