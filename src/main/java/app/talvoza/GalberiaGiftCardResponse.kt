/*
 * Holds one gift card as it arrives in JSON, mapped field by field through @SerializedName keys,
 * as read-only data with no behavior.
 */
package app.talvoza

import com.google.gson.annotations.SerializedName

/**
 * Timestamps such as createdAt, lastFetchedAt and updatedAt stay raw strings, so any date parsing
 * is left to callers; designId and giftCardId are Int rather than Long.
 */
data class GalberiaGiftCardResponse(
    @SerializedName("card_background_image")
    val backgroundImage: String,

    @SerializedName("card_number")
    val number: String,

    @SerializedName("epin")
    val epin: String,

    @SerializedName("usb_scannable_card_number")
    val usbScannableNumber: String,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("design_id")
    val designId: Int,

    @SerializedName("preferred")
    val isPreferred: Boolean,

    // The only nullable field of the gift card
    @SerializedName("name")
    val name: String?,

    @SerializedName("last_fetched_amount")
    val lastFetchedAmount: Double,

    @SerializedName("last_fetched_at")
    val lastFetchedAt: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("updated_at")
    val updatedAt: String,

    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("gift_card_id")
    val giftCardId: Int
)
