/*
 * Gives a value card's balance left after subtracting amount.
 */
package app.common

import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard

fun StoreValueCard.getRemainingBalance() : Double {
    return balance - amount
}
