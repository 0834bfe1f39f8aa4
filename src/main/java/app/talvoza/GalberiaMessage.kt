/*
 * Models one message and its nested hero and background media as Gson-mapped data classes. The raw
 * message_type string is private and reachable only through messageType, which resolves it against
 * MessageAudience on every read, so an unrecognized value yields null.
 */
package app.talvoza

import com.google.gson.annotations.SerializedName

/**
 * The data model for a single Galberia message.
 */
data class GalberiaMessage(
    @SerializedName("background_content")
    val backgroundContent: BackgroundContent?,

    @SerializedName("body")
    val body: String?,

    @SerializedName("cta")
    val ctas: List<Any?>,

    @SerializedName("dismissable")
    val dismissable: Boolean,

    @SerializedName("hero_content")
    val heroContent: HeroContent?,

    @SerializedName("launch_time")
    val launchTime: String?,

    @SerializedName("message_id")
    val messageId: Long,

    // Raw message type as sent in the JSON (e.g. "user_specific")
    @SerializedName("message_type")
    private val messageTypeRaw: String?,

    @SerializedName("rank")
    val rank: Long,

    @SerializedName("style_url")
    val styleUrl: String?,

    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("tags")
    val tags: List<String>,

    @SerializedName("take_down_time")
    val takeDownTime: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("read_at")
    val readAt: String?
) {

    /**
     * The message type resolved from its raw value, or null if it is missing or unknown.
     */
    val messageType: MessageAudience?
        get() = messageTypeRaw?.let { MessageAudience.fromValue(it) }

    /**
     * HeroContent and BackgroundContent share the same four optional fields, each defaulting to
     * null.
     */
    data class HeroContent(
        @SerializedName("alt_text") val altText: String? = null,
        @SerializedName("initial_frame") val initialFrame: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("url") val url: String? = null
    )

    /**
     * Same shape as HeroContent, kept as a separate type bound to the background_content key.
     */
    data class BackgroundContent(
        @SerializedName("alt_text") val altText: String? = null,
        @SerializedName("initial_frame") val initialFrame: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("url") val url: String? = null
    )

    /**
     * Each constant carries the exact JSON string that identifies it.
     */
    enum class MessageAudience(val value: String) {
        UserSpecific("user_specific"),
        BusinessWide("business_wide");

        companion object {
            /**
             * Linear, case-sensitive search over all constants that returns the one whose value
             * equals the input, or null: "business_wide" gives BusinessWide, while "Business_Wide"
             * gives null.
             */
            fun fromValue(value: String) = values().find { it.value == value }
        }
    }
}
