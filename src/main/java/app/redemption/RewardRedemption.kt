/*
 * A reward redemption identified by rewardId, with an optional redemption location.
 */
package app.redemption

data class RewardRedemption(
    val rewardId: Long,
    val redemptionLocation: RedemptionLocation? = null
) : Redemption()
