/*
 * Holds a user record decoded with Gson from snake_case JSON keys and presents it through the
 * UserProfile interface. The shared profile members are computed getters over the decoded fields,
 * so they are never stored twice. The name, birthday and id members come straight from the JSON,
 * while subscriptions, contact number and email are renamed views of marketing and contact fields.
 */
package app.talvoza

import app.model.store.UserProfile
import app.request.ProfileFieldAnswers
import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can use that constructor, which lets keys missing from the JSON keep these defaults: an
 * empty string for text, false for flags and -1L for the id.
 */
data class GalberiaUser(
    @SerializedName("address")
    val address: String = "",
    @SerializedName("anniversary")
    val anniversaryDate: LocalDate? = null,
    @SerializedName("apple_signup")
    val appleSignup: Boolean = false,
    @SerializedName("apple_uid")
    val appleUid: String = "",
    @SerializedName("avatar_remote_url")
    val avatarRemoteUrl: String? = null,
    @SerializedName("birthday")
    override val birthdayDate: LocalDate? = null,
    @SerializedName("city")
    val city: String = "",
    @SerializedName("communicable_email")
    val communicableEmail: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("email_verified")
    val emailVerified: Boolean = false,
    @SerializedName("facebook_signup")
    val facebookSignup: Boolean = false,
    @SerializedName("favourite_location_ids")
    val favouriteLocationIds: String = "",
    @SerializedName("favourite_store_numbers")
    val favouriteStoreNumbers: String = "",
    @SerializedName("fb_uid")
    val fbUid: String? = null,
    @SerializedName("first_name")
    override val firstName: String = "",
    @SerializedName("gender")
    val gender: String = "",
    @SerializedName("has_generated_fb_email")
    val hasGeneratedFbEmail: Boolean = false,
    @SerializedName("last_name")
    override val lastName: String = "",
    @SerializedName("marketing_email_subscription")
    val marketingEmailSubscription: Boolean = false,
    @SerializedName("marketing_pn_subscription")
    val marketingPnSubscription: Boolean = false,
    @SerializedName("migrate_status")
    val migrateStatus: Boolean = false,
    @SerializedName("passcode_configured_for_giftcards")
    val passcodeConfiguredForGiftcards: Boolean = false,
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("preferred_locale")
    val preferredLocale: String = "",
    @SerializedName("privacy_policy")
    val privacyPolicy: Boolean = false,
    @SerializedName("referral_code")
    val referralCode: String = "",
    @SerializedName("referral_path")
    val referralPath: String = "",
    @SerializedName("secondary_email")
    val secondaryEmail: String = "",
    @SerializedName("sms_subscription")
    val smsSubscription: Boolean = false,
    @SerializedName("state")
    val state: String = "",
    @SerializedName("superuser")
    val superuser: Boolean = false,
    @SerializedName("terms_and_conditions")
    val termsAndConditions: Boolean = false,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("user_as_qrcode")
    val userAsQrcode: String = "",
    @SerializedName("user_code")
    val userCode: String = "",
    @SerializedName("user_id")
    val galberiaUserId: Long = -1L,
    @SerializedName("user_relations")
    val userRelations: List<Any> = emptyList(),
    @SerializedName("verification_mode")
    val verificationMode: Any? = null,
    @SerializedName("zip_code")
    val zipCode: String = "",
    @SerializedName("profile_field_answers")
    val profileFieldAnswers: ProfileFieldAnswers? = null,
): UserProfile{
    // Derived from galberiaUserId, which defaults to -1L, so a user built without an id reports "-1"
    // rather than an empty or null id; for example, 1234L becomes "1234".
    override val userId: String
        get() = galberiaUserId.toString()
    // Reports the marketing push-notification opt-in as the interface's nullable flag. The backing
    // field is a non-null Boolean, so when the key is absent this returns false rather than null.
    override val pushNotificationSubscription: Boolean?
        get() = marketingPnSubscription
    // Exposes phone as the contact number, which is an empty string rather than null when the
    // phone key is absent.
    override val contactNumber: String?
        get() = phone
    // Mirrors marketingEmailSubscription only. smsSubscription and privacyPolicy play no part in
    // this flag.
    override val emailSubscription: Boolean?
        get() = marketingEmailSubscription
    // Returns the primary email field, not communicableEmail or secondaryEmail, even when those
    // hold a different address.
    override val emailAddress: String
        get() = email

}
