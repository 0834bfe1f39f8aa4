/*
 * Describes the body of a check-in response as a Gson-mapped data class, binding each property to
 * its snake_case JSON key with @SerializedName; it has no logic of its own.
 */
package app.talvoza

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Counters and flags such as pointsEarned, pendingPoints and firstCheckin are non-null primitives,
 * while locationId, storeNumber and externalUid are nullable; expiringOn is typed Any?, so its
 * runtime type follows whatever JSON value arrives.
 */
data class GalberiaCheckinResponse(
    @SerializedName("created_at")
    val createdAt: DateTime?,

    @SerializedName("checkin_id")
    val checkinId: Long,

    @SerializedName("external_uid")
    val externalUid: String?,

    @SerializedName("pending_points")
    val pendingPoints: Long,

    @SerializedName("pending_refresh")
    val pendingRefresh: Boolean,

    @SerializedName("pending_checkin_message")
    val pendingCheckinMessage: String?,

    @SerializedName("points_earned")
    val pointsEarned: Long,

    @SerializedName("current_membership_level")
    val currentMembershipLevel: String?,

    @SerializedName("first_checkin")
    val firstCheckin: Boolean,

    @SerializedName("location_id")
    val locationId: Long?,

    @SerializedName("store_number")
    val storeNumber: String?,

    @SerializedName("survey_url")
    val surveyUrl: String?,

    @SerializedName("expiring_on")
    val expiringOn: Any?
)
