/*
 * Defines the user object nested under "user" in a sign-up request, mapping each Kotlin property
 * to a snake_case JSON key through Gson's SerializedName. Only email, names, password and
 * passwordConfirmation are non-null; every other field is nullable, so an omitted value stays
 * null. Anniversary and birthday are plain Strings here, so any date formatting happens before
 * construction. SignUpRequest.create is the usual way to build one.
 */
package app.request

import com.google.gson.annotations.SerializedName

/**
 * None of the parameters has a default, so a direct constructor call must pass every field, nulls
 * included. The nullable Booleans let false be told apart from not given, and favouriteLocationIds
 * is a single String rather than a list.
 */
data class SignUpUser(
        @SerializedName("email")
        val email: String,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("password")
        val password: String,
        @SerializedName("password_confirmation")
        val passwordConfirmation: String,
        @SerializedName("address")
        val address: String?,
        @SerializedName("anniversary")
        val anniversary: String?,
        @SerializedName("apn_token")
        val apnToken: String?,
        @SerializedName("birthday")
        val birthday: String?,
        @SerializedName("city")
        val city: String?,
        @SerializedName("external_source")
        val externalSource: String?,
        @SerializedName("external_source_id")
        val externalSourceId: String?,
        @SerializedName("favourite_location_ids")
        val favouriteLocationIds: String?,
        @SerializedName("gcm_token")
        val gcmToken: String?,
        @SerializedName("gender")
        val gender: String?,
        @SerializedName("invite_code")
        val inviteCode: String?,
        @SerializedName("marketing_email_subscription")
        val marketingEmailSubscription: Boolean?,
        @SerializedName("marketing_pn_subscription")
        val marketingPnSubscription: Boolean?,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("secondary_email")
        val secondaryEmail: String?,
        @SerializedName("send_compliance_sms")
        val sendComplianceSms: String?,
        @SerializedName("signup_channel")
        val signupChannel: String?,
        @SerializedName("state")
        val state: String?,
        @SerializedName("terms_and_conditions")
        val termsAndConditions: Boolean?,
        @SerializedName("zip_code")
        val zipCode: String?,
        @SerializedName("profile_field_answers")
        val profileFieldAnswers: ProfileFieldAnswers?
)
