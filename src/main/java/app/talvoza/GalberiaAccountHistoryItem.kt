/*
 * Describes one entry of a loyalty account's history as Gson reads it from JSON, with nested event
 * details and an event type enum. Every property has a default, so keys missing from the JSON keep
 * empty, zero or null values.
 */
package app.talvoza

import com.google.gson.annotations.SerializedName

/**
 * totalVisits is typed Any, so Gson fills it with whatever its Object adapter builds from the JSON
 * value, such as a Double, String, list or map; Any() remains only when the key is absent.
 */
data class GalberiaAccountHistoryItem(
    @SerializedName("channel")
    val channel: String = "",
    @SerializedName("date")
    val date: org.joda.time.DateTime? = null,
    @SerializedName("description")
    val description: String = "",
    @SerializedName("disapproved")
    val disapproved: Boolean = false,
    @SerializedName("event_details")
    val eventDetails: EventDetails? = null,
    @SerializedName("event_expiry")
    val eventExpiry: org.joda.time.DateTime? = null,
    @SerializedName("event_title")
    val eventTitle: String = "",
    @SerializedName("event_type")
    val eventType: EventType = EventType.Unknown,
    @SerializedName("event_value")
    val eventValue: String = "",
    @SerializedName("expired")
    val expired: Boolean = false,
    @SerializedName("pending_refresh")
    val pendingRefresh: Boolean = false,
    @SerializedName("store_number")
    val storeNumber: String = "",
    @SerializedName("sub_value")
    val subValue: String = "",
    @SerializedName("total_banked_currency")
    val totalBankedCurrency: Double = 0.0,
    @SerializedName("total_offers")
    val totalOffers: Long = 0,
    @SerializedName("total_points")
    val totalPoints: Long = 0,
    @SerializedName("total_visits")
    val totalVisits: Any = Any()
) {
    /**
     * Holds details of the reward or redemption behind an event; redeemedValue is likewise Any,
     * while updatedAt stays a raw String unlike the DateTime timestamps beside it.
     */
    data class EventDetails(
        @SerializedName("created_at")
        val createdAt: org.joda.time.DateTime? = null,
        @SerializedName("expiring_at")
        val expiringAt: org.joda.time.DateTime? = null,
        @SerializedName("redeemable_id")
        val redeemableId: Long = 0,
        @SerializedName("redeemable_name")
        val redeemableName: String? = null,
        @SerializedName("redeemed_value")
        val redeemedValue: Any = Any(),
        @SerializedName("redemption_id")
        val redemptionId: Long = 0,
        @SerializedName("redemption_image_url")
        val redemptionImageUrl: String = "",
        @SerializedName("redemption_message")
        val redemptionMessage: String = "",
        @SerializedName("redemption_status")
        val redemptionStatus: String = "",
        @SerializedName("redemption_tracking_code")
        val redemptionTrackingCode: String = "",
        @SerializedName("updated_at")
        val updatedAt: String = ""
    )

    /**
     * Gson matches each constant by its SerializedName; Unknown has none, so it is reached only as
     * the property default when event_type is missing.
     */
    enum class EventType {
        /**
         * The JSON value Checkin deserializes to the constant named Checking.
         */
        @SerializedName("Checkin")
        Checking,
        @SerializedName("Reward")
        Reward,
        @SerializedName("RewardCredit")
        RewardCredit,
        @SerializedName("Redemption")
        Redemption,
        @SerializedName("RewardArchive")
        RewardArchive,
        /**
         * Default value when no event type is given.
         * */
        Unknown
    }
}
