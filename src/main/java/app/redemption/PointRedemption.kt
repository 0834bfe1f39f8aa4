/*
 * A point redemption identified by rewardId, with an optional redemption location.
 */
package app.redemption

data class PointRedemption(
    val rewardId: Long,
    val redemptionLocation: RedemptionLocation? = null
) : Redemption()
