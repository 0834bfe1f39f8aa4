/*
 * Holds the tip data chosen for a basket, which is null by default.
 */
package app.checkout

data class BasketUserState(
    val selectedTipData: TipData? = null,
)
