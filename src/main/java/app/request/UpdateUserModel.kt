package app.request

import org.joda.time.LocalDate
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so an instance can carry only the fields being changed. oldPassword
 * is tagged current_password, while newPassword is tagged password. userRelation defaults to an
 * empty list rather than null. Unlike SignUpUser, birthday and anniversary are LocalDate here, not
 * String.
 */
data class UpdateUserModel(
    @SerializedName("email") val email: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("current_password") val oldPassword: String? = null,
    @SerializedName("password") val newPassword: String? = null,
    @SerializedName("password_confirmation") val passwordConfirmation: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("anniversary") val anniversary: LocalDate? = null,
    @SerializedName("apn_token") val apnToken: String? = null,
    @SerializedName("avatar_remote_url") val avatarRemoteUrl: String?  = null,
    @SerializedName("birthday") val birthday: LocalDate? = null,
    @SerializedName("favourite_location_ids") val favouriteLocationIds: String? = null,
    @SerializedName("gcm_token") val gcmToken: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("secondary_email") val secondaryEmail: String? = null,
    @SerializedName("send_compliance_sms") val sendComplianceSms: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("zip_code") val zipCode: String? = null,
    @SerializedName("marketing_email_subscription") val marketingEmailSubscription: Boolean? = null,
    @SerializedName("marketing_pn_subscription") val marketingPushNotifications: Boolean? = null,
    @SerializedName("profile_field_answers") val profileFieldAnswers: ProfileFieldAnswers? = null,
    @SerializedName("invite_code") val inviteCode: String? = null,
    @SerializedName("user_relations") val userRelation: List<Any> = emptyList(),
    @SerializedName("external_source") val externalSource: String? = null,
    @SerializedName("external_source_id") val externalSourceId: String? = null
)
