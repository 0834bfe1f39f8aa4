package app.request

import org.joda.time.j_2
import t9.c_2

/**
 * Every field has a default, so an instance can carry only the fields being changed. oldPassword
 * is tagged current_password, while newPassword is tagged password. userRelation defaults to an
 * empty list rather than null. Unlike SignUpUser, birthday and anniversary are j_2 here, not
 * String.
 */
data class UpdateUserModel(
    @c_2("email") val email: String? = null,
    @c_2("first_name") val firstName: String? = null,
    @c_2("last_name") val lastName: String? = null,
    @c_2("current_password") val oldPassword: String? = null,
    @c_2("password") val newPassword: String? = null,
    @c_2("password_confirmation") val passwordConfirmation: String? = null,
    @c_2("address") val address: String? = null,
    @c_2("anniversary") val anniversary: j_2? = null,
    @c_2("apn_token") val apnToken: String? = null,
    @c_2("avatar_remote_url") val avatarRemoteUrl: String?  = null,
    @c_2("birthday") val birthday: j_2? = null,
    @c_2("favourite_location_ids") val favouriteLocationIds: String? = null,
    @c_2("gcm_token") val gcmToken: String? = null,
    @c_2("gender") val gender: String? = null,
    @c_2("phone") val phone: String? = null,
    @c_2("secondary_email") val secondaryEmail: String? = null,
    @c_2("send_compliance_sms") val sendComplianceSms: String? = null,
    @c_2("state") val state: String? = null,
    @c_2("zip_code") val zipCode: String? = null,
    @c_2("marketing_email_subscription") val marketingEmailSubscription: Boolean? = null,
    @c_2("marketing_pn_subscription") val marketingPushNotifications: Boolean? = null,
    @c_2("profile_field_answers") val profileFieldAnswers: ProfileFieldAnswers? = null,
    @c_2("invite_code") val inviteCode: String? = null,
    @c_2("user_relations") val userRelation: List<Any> = emptyList(),
    @c_2("external_source") val externalSource: String? = null,
    @c_2("external_source_id") val externalSourceId: String? = null
)
