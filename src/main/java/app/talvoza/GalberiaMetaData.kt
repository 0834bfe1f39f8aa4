/*
 * Models one JSON configuration payload for a business as immutable Kotlin values. Gson fills each
 * property by matching its @SerializedName key. The outer class holds business-wide settings,
 * texts, URLs, numeric limits and flags. It nests one BaseRedeemable and a list of Location
 * records, and both are mapped the same way. There is no logic of its own: data enters only
 * through deserialization or the constructor, and is read back through the getters, equals,
 * hashCode, toString and copy that Kotlin generates for data classes.
 */
package app.talvoza

import org.joda.time.DateTime
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor on the
 * JVM. Gson can use that constructor, which lets any key missing from the JSON keep its default of
 * false, 0L, 0.0, an empty string or an empty list. Those defaults look like real values, so a
 * missing maximum_rating_in_feedback cannot be told apart from one sent as 0. List<Any> fields are
 * filled by Gson's untyped handling, so elements arrive as maps, strings, booleans or Double
 * numbers; a JSON 3 inside games comes back as 3.0. checkin_evidenced_by and
 * guest_identity_code_type also appear on each Location, and the two levels are stored
 * independently.
 */
data class GalberiaMetaData(
    @SerializedName("allow_rating_in_feedback")
    val allowRatingInFeedback: Boolean = false,
    @SerializedName("android_ga_code")
    val androidGaCode: String = "",
    @SerializedName("android_geocode_api_key")
    val androidGeocodeApiKey: String = "",
    @SerializedName("app_disclaimer")
    val appDisclaimer: String = "",
    @SerializedName("banking_rules")
    val bankingRules: List<Any> = listOf(),
    @SerializedName("base_redeemable")
    val baseRedeemable: BaseRedeemable = BaseRedeemable(),
    @SerializedName("beacon_uuid")
    val beaconUuid: String = "",
    @SerializedName("business_id")
    val businessId: Long = 0L,
    @SerializedName("business_name")
    val businessName: String = "",
    @SerializedName("card_redemption_value")
    val cardRedemptionValue: Long = 0L,
    @SerializedName("careers_url")
    val careersUrl: String = "",
    @SerializedName("catering_url")
    val cateringUrl: String = "",
    @SerializedName("challenges_disclaimer")
    val challengesDisclaimer: String = "",
    @SerializedName("checkin_evidenced_by")
    val checkinEvidencedBy: String = "",
    @SerializedName("checkins_earn")
    val checkinsEarn: String = "",
    @SerializedName("content_language")
    val contentLanguage: String = "",
    @SerializedName("currency_earned")
    val currencyEarned: Double = 0.0,
    @SerializedName("default_map_search_radius")
    val defaultMapSearchRadius: Double = 0.0,
    @SerializedName("earning_description")
    val earningDescription: String = "",
    @SerializedName("earning_disclaimer")
    val earningDisclaimer: String = "",
    @SerializedName("earning_unit")
    val earningUnit: String = "",
    @SerializedName("email_verification_enabled")
    val emailVerificationEnabled: Boolean = false,
    @SerializedName("facebook_page")
    val facebookPage: String = "",
    @SerializedName("facebook_sharing")
    val facebookSharing: Boolean = false,
    @SerializedName("facebook_signup_incentive_text")
    val facebookSignupIncentiveText: String = "",
    @SerializedName("faq_url")
    val faqUrl: String = "",
    @SerializedName("game_disclaimer")
    val gameDisclaimer: String = "",
    @SerializedName("games")
    val games: List<Any> = listOf(),
    @SerializedName("gift_card_designs")
    val giftCardDesigns: List<Any> = listOf(),
    @SerializedName("gift_card_minimum_transaction_amount")
    val giftCardMinimumTransactionAmount: Double = 0.0,
    @SerializedName("gift_cards_enabled")
    val giftCardsEnabled: Boolean = false,
    @SerializedName("guest_identity_code_type")
    val guestIdentityCodeType: String = "",
    @SerializedName("instagram_page_url")
    val instagramPageUrl: String = "",
    @SerializedName("ios_ga_code")
    val iosGaCode: String = "",
    @SerializedName("ios_geocode_api_key")
    val iosGeocodeApiKey: String = "",
    @SerializedName("locations")
    val locations: List<Location> = listOf(),
    @SerializedName("marketing_image_url")
    val marketingImageUrl: String = "",
    @SerializedName("marketing_info")
    val marketingInfo: String = "",
    @SerializedName("marketing_message")
    val marketingMessage: String = "",
    @SerializedName("marketing_title")
    val marketingTitle: String = "",
    @SerializedName("max_gift_card_balance")
    val maxGiftCardBalance: Double = 0.0,
    @SerializedName("maximum_rating_in_feedback")
    val maximumRatingInFeedback: Long = 0L,
    @SerializedName("membership_levels")
    val membershipLevels: List<Any> = listOf(),
    @SerializedName("menus_url")
    val menusUrl: String = "",
    @SerializedName("migration_allowed")
    val migrationAllowed: Boolean = false,
    @SerializedName("minimum_age_to_signup")
    val minimumAgeToSignup: Double = 0.0,
    @SerializedName("minimum_visit_amount")
    val minimumVisitAmount: Double = 0.0,
    @SerializedName("minimum_visit_hours")
    val minimumVisitHours: Double = 0.0,
    @SerializedName("misc1")
    val misc1: String = "",
    @SerializedName("misc2")
    val misc2: String = "",
    @SerializedName("misc3")
    val misc3: String = "",
    @SerializedName("misc4")
    val misc4: String = "",
    @SerializedName("nutrition_url")
    val nutritionUrl: String = "",
    @SerializedName("olo_api_key_android")
    val oloApiKeyAndroid: String = "",
    @SerializedName("olo_api_key_ios")
    val oloApiKeyIos: String = "",
    @SerializedName("olo_base_url")
    val oloBaseUrl: String = "",
    @SerializedName("olo_group_order_invite_url")
    val oloGroupOrderInviteUrl: String = "",
    @SerializedName("olo_provider_key")
    val oloProviderKey: String = "",
    @SerializedName("order_now_url")
    val orderNowUrl: String = "",
    @SerializedName("order_url_for_sso")
    val orderUrlForSso: String = "",
    @SerializedName("points_conversion_threshold")
    val pointsConversionThreshold: Double = 0.0,
    @SerializedName("privacy_url")
    val privacyUrl: String = "",
    @SerializedName("profile_field_questions")
    val profileFieldQuestions: List<Any> = listOf(),
    @SerializedName("promotional_coupons_enabled")
    val promotionalCouponsEnabled: Boolean = false,
    @SerializedName("redeemables")
    val redeemables: List<Any> = listOf(),
    @SerializedName("redemption_expiry_minutes")
    val redemptionExpiryMinutes: Double = 0.0,
    @SerializedName("require_passcode_for_gift_card")
    val requirePasscodeForGiftCard: Boolean = false,
    @SerializedName("share_invite_code_description")
    val shareInviteCodeDescription: String = "",
    @SerializedName("share_invite_code_message")
    val shareInviteCodeMessage: String = "",
    @SerializedName("share_invite_code_title")
    val shareInviteCodeTitle: String = "",
    @SerializedName("social_cause_campaigns_enabled")
    val socialCauseCampaignsEnabled: Boolean = false,
    @SerializedName("support_email_address")
    val supportEmailAddress: String = "",
    @SerializedName("terms_and_conditions_url")
    val termsAndConditionsUrl: String = "",
    @SerializedName("twitter_handle")
    val twitterHandle: String = "",
    @SerializedName("uber_client_id")
    val uberClientId: String = "",
    @SerializedName("upgrade_disclaimer")
    val upgradeDisclaimer: String = "",
    @SerializedName("visits_per_card")
    val visitsPerCard: Long = 0L
) {
    // Holds the single base_redeemable object. Every field is a String, including meta_data and
    // redeemable_properties, so the JSON must carry those as strings; a nested object in their
    // place does not parse into a String. When the whole base_redeemable key is absent, the outer
    // default builds a fresh BaseRedeemable(), so callers get empty strings here rather than null.
    data class BaseRedeemable(
        @SerializedName("description")
        val description: String = "",
        @SerializedName("image_url")
        val imageUrl: String = "",
        @SerializedName("meta_data")
        val metaData: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("redeemable_properties")
        val redeemableProperties: String = ""
    )

    // Describes one entry of the locations list, with settings that can differ per store. latitude
    // and longitude default to 0.0, so a location sent without coordinates reads as that point
    // rather than as missing. location_groups and store_times are List<Any>, with the same untyped
    // element rules as the outer lists, while store_tags is a single String. updated_at defaults
    // to DateTime(), which is evaluated each time a Location is built without that key, so it
    // holds the construction moment rather than a server value. Data-class equality compares every
    // field, so two otherwise identical default Locations built a second apart are not equal and
    // hash differently.
    data class Location(
        @SerializedName("address")
        val address: String = "",
        @SerializedName("brand")
        val brand: String = "",
        @SerializedName("checkin_evidenced_by")
        val checkinEvidencedBy: String = "",
        @SerializedName("city")
        val city: String = "",
        @SerializedName("country")
        val country: String = "",
        @SerializedName("enable_daily_redemption_report")
        val enableDailyRedemptionReport: Boolean = false,
        @SerializedName("enable_pos_monitoring")
        val enablePosMonitoring: Boolean = false,
        @SerializedName("enable_weekly_redemption_report")
        val enableWeeklyRedemptionReport: Boolean = false,
        @SerializedName("external_store_id")
        val externalStoreId: String = "",
        @SerializedName("franchisee_id")
        val franchiseeId: Long = 0L,
        @SerializedName("generate_barcodes")
        val generateBarcodes: Boolean = false,
        @SerializedName("guest_identity_code_type")
        val guestIdentityCodeType: String = "",
        @SerializedName("latitude")
        val latitude: Double = 0.0,
        @SerializedName("loc_email")
        val locEmail: String = "",
        @SerializedName("location_groups")
        val locationGroups: List<Any> = listOf(),
        @SerializedName("location_id")
        val locationId: Long = 0L,
        @SerializedName("longitude")
        val longitude: Double = 0.0,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("phone_number")
        val phoneNumber: String = "",
        @SerializedName("post_code")
        val postCode: String = "",
        @SerializedName("state")
        val state: String = "",
        @SerializedName("status")
        val status: String = "",
        @SerializedName("store_number")
        val storeNumber: String = "",
        @SerializedName("store_tags")
        val storeTags: String = "",
        @SerializedName("store_times")
        val storeTimes: List<Any> = listOf(),
        @SerializedName("time_zone")
        val timeZone: String = "",
        @SerializedName("updated_at")
        val updatedAt: DateTime = DateTime()
    )
}
