/*
 * Requests redemption of a banked currency amount, optionally tied to a redemption location.
 */
package app.redemption

data class BankedCurrencyRedemption(
    val bankedCurrencyAmount: Double,
    val redemptionLocation: RedemptionLocation? = null
) : Redemption()
