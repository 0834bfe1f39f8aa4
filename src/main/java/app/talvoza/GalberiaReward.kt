/*
 * Holds one reward record that Gson fills from JSON, mapping each snake_case key to a property
 * through @SerializedName.
 */
package app.talvoza

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Every property has a default, so Kotlin also gives the class a no-argument constructor, and Gson
 * keeps these defaults for keys missing from the JSON. Date fields default to null and strings to
 * empty. readAt and storeNumbers are typed as Any, so Gson fills them with its generic values,
 * such as maps, lists, strings or doubles.
 */
data class GalberiaReward(
    @SerializedName("becomes_available_at")
    val becomesAvailableAt: DateTime? = null,
    @SerializedName("campaign_type")
    val campaignType: String = "",
    @SerializedName("created_at")
    val createdAt: DateTime? = null,
    @SerializedName("description")
    val description: String = "",
    @SerializedName("discount_amount")
    val discountAmount: Double = 0.0,
    @SerializedName("discount_channel")
    val discountChannel: String = "",
    @SerializedName("expiring_at")
    val expiringAt: DateTime? = null,
    @SerializedName("franchisee_id")
    val franchiseeId: Long = 0L,
    @SerializedName("meta_data")
    val metaData: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("read_at")
    val readAt: Any = Any(),
    @SerializedName("redeemable_created_at")
    val redeemableCreatedAt: DateTime? = null,
    @SerializedName("redemption_details")
    val redemptionDetails: GalberiaRedemptionDetails? = null,
    @SerializedName("reward_id")
    val rewardId: Long = 0L,
    @SerializedName("reward_image_url")
    val rewardImageUrl: String = "",
    @SerializedName("reward_properties")
    val rewardProperties: String = "",
    @SerializedName("store_numbers")
    val storeNumbers: List<Any> = listOf()
)
