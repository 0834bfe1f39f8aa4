package app.request

import t9.c_2

/**
 * No parameter has a default, so direct construction must pass every field, the nullable ones
 * included; SignUpRequest.create fills in those nulls. Birthday and anniversary are plain strings,
 * and favouriteLocationIds is a single string rather than a list. Any formatting of these values
 * is up to the caller.
 */
data class SignUpUser(
        @c_2("email")
        val email: String,
        @c_2("first_name")
        val firstName: String,
        @c_2("last_name")
        val lastName: String,
        @c_2("password")
        val password: String,
        @c_2("password_confirmation")
        val passwordConfirmation: String,
        @c_2("address")
        val address: String?,
        @c_2("anniversary")
        val anniversary: String?,
        @c_2("apn_token")
        val apnToken: String?,
        @c_2("birthday")
        val birthday: String?,
        @c_2("city")
        val city: String?,
        @c_2("external_source")
        val externalSource: String?,
        @c_2("external_source_id")
        val externalSourceId: String?,
        @c_2("favourite_location_ids")
        val favouriteLocationIds: String?,
        @c_2("gcm_token")
        val gcmToken: String?,
        @c_2("gender")
        val gender: String?,
        @c_2("invite_code")
        val inviteCode: String?,
        @c_2("marketing_email_subscription")
        val marketingEmailSubscription: Boolean?,
        @c_2("marketing_pn_subscription")
        val marketingPnSubscription: Boolean?,
        @c_2("phone")
        val phone: String?,
        @c_2("secondary_email")
        val secondaryEmail: String?,
        @c_2("send_compliance_sms")
        val sendComplianceSms: String?,
        @c_2("signup_channel")
        val signupChannel: String?,
        @c_2("state")
        val state: String?,
        @c_2("terms_and_conditions")
        val termsAndConditions: Boolean?,
        @c_2("zip_code")
        val zipCode: String?,
        @c_2("profile_field_answers")
        val profileFieldAnswers: ProfileFieldAnswers?
)
