package app.talvoza

import org.joda.time.b_2
import t9.c_2

/**
 * Every property has a default, so Kotlin also gives this class a no-argument constructor, and a
 * bare instance is all defaults: empty text, zero, false, empty lists and a default-built
 * BaseRedeemable. A missing value therefore cannot be told apart from one set to empty, zero or
 * false, so code reading these fields should treat those values as "not configured". Every
 * property is a non-null type. The List<Any> fields carry untyped elements, so each reader has to
 * check element types itself. checkinEvidencedBy and guestIdentityCodeType also exist on each
 * Location, and nothing here says which of the two wins. As a data class, equals and hashCode
 * cover every constructor property, including the nested lists and objects.
 */
data class GalberiaMetaData(
    @c_2("allow_rating_in_feedback")
    val allowRatingInFeedback: Boolean = false,
    @c_2("android_ga_code")
    val androidGaCode: String = "",
    @c_2("android_geocode_api_key")
    val androidGeocodeApiKey: String = "",
    @c_2("app_disclaimer")
    val appDisclaimer: String = "",
    @c_2("banking_rules")
    val bankingRules: List<Any> = listOf(),
    @c_2("base_redeemable")
    val baseRedeemable: BaseRedeemable = BaseRedeemable(),
    @c_2("beacon_uuid")
    val beaconUuid: String = "",
    @c_2("business_id")
    val businessId: Long = 0L,
    @c_2("business_name")
    val businessName: String = "",
    @c_2("card_redemption_value")
    val cardRedemptionValue: Long = 0L,
    @c_2("careers_url")
    val careersUrl: String = "",
    @c_2("catering_url")
    val cateringUrl: String = "",
    @c_2("challenges_disclaimer")
    val challengesDisclaimer: String = "",
    @c_2("checkin_evidenced_by")
    val checkinEvidencedBy: String = "",
    @c_2("checkins_earn")
    val checkinsEarn: String = "",
    @c_2("content_language")
    val contentLanguage: String = "",
    @c_2("currency_earned")
    val currencyEarned: Double = 0.0,
    @c_2("default_map_search_radius")
    val defaultMapSearchRadius: Double = 0.0,
    @c_2("earning_description")
    val earningDescription: String = "",
    @c_2("earning_disclaimer")
    val earningDisclaimer: String = "",
    @c_2("earning_unit")
    val earningUnit: String = "",
    @c_2("email_verification_enabled")
    val emailVerificationEnabled: Boolean = false,
    @c_2("facebook_page")
    val facebookPage: String = "",
    @c_2("facebook_sharing")
    val facebookSharing: Boolean = false,
    @c_2("facebook_signup_incentive_text")
    val facebookSignupIncentiveText: String = "",
    @c_2("faq_url")
    val faqUrl: String = "",
    @c_2("game_disclaimer")
    val gameDisclaimer: String = "",
    @c_2("games")
    val games: List<Any> = listOf(),
    @c_2("gift_card_designs")
    val giftCardDesigns: List<Any> = listOf(),
    @c_2("gift_card_minimum_transaction_amount")
    val giftCardMinimumTransactionAmount: Double = 0.0,
    @c_2("gift_cards_enabled")
    val giftCardsEnabled: Boolean = false,
    @c_2("guest_identity_code_type")
    val guestIdentityCodeType: String = "",
    @c_2("instagram_page_url")
    val instagramPageUrl: String = "",
    @c_2("ios_ga_code")
    val iosGaCode: String = "",
    @c_2("ios_geocode_api_key")
    val iosGeocodeApiKey: String = "",
    @c_2("locations")
    val locations: List<Location> = listOf(),
    @c_2("marketing_image_url")
    val marketingImageUrl: String = "",
    @c_2("marketing_info")
    val marketingInfo: String = "",
    @c_2("marketing_message")
    val marketingMessage: String = "",
    @c_2("marketing_title")
    val marketingTitle: String = "",
    @c_2("max_gift_card_balance")
    val maxGiftCardBalance: Double = 0.0,
    @c_2("maximum_rating_in_feedback")
    val maximumRatingInFeedback: Long = 0L,
    @c_2("membership_levels")
    val membershipLevels: List<Any> = listOf(),
    @c_2("menus_url")
    val menusUrl: String = "",
    @c_2("migration_allowed")
    val migrationAllowed: Boolean = false,
    @c_2("minimum_age_to_signup")
    val minimumAgeToSignup: Double = 0.0,
    @c_2("minimum_visit_amount")
    val minimumVisitAmount: Double = 0.0,
    @c_2("minimum_visit_hours")
    val minimumVisitHours: Double = 0.0,
    @c_2("misc1")
    val misc1: String = "",
    @c_2("misc2")
    val misc2: String = "",
    @c_2("misc3")
    val misc3: String = "",
    @c_2("misc4")
    val misc4: String = "",
    @c_2("nutrition_url")
    val nutritionUrl: String = "",
    @c_2("olo_api_key_android")
    val oloApiKeyAndroid: String = "",
    @c_2("olo_api_key_ios")
    val oloApiKeyIos: String = "",
    @c_2("olo_base_url")
    val oloBaseUrl: String = "",
    @c_2("olo_group_order_invite_url")
    val oloGroupOrderInviteUrl: String = "",
    @c_2("olo_provider_key")
    val oloProviderKey: String = "",
    @c_2("order_now_url")
    val orderNowUrl: String = "",
    @c_2("order_url_for_sso")
    val orderUrlForSso: String = "",
    @c_2("points_conversion_threshold")
    val pointsConversionThreshold: Double = 0.0,
    @c_2("privacy_url")
    val privacyUrl: String = "",
    @c_2("profile_field_questions")
    val profileFieldQuestions: List<Any> = listOf(),
    @c_2("promotional_coupons_enabled")
    val promotionalCouponsEnabled: Boolean = false,
    @c_2("redeemables")
    val redeemables: List<Any> = listOf(),
    @c_2("redemption_expiry_minutes")
    val redemptionExpiryMinutes: Double = 0.0,
    @c_2("require_passcode_for_gift_card")
    val requirePasscodeForGiftCard: Boolean = false,
    @c_2("share_invite_code_description")
    val shareInviteCodeDescription: String = "",
    @c_2("share_invite_code_message")
    val shareInviteCodeMessage: String = "",
    @c_2("share_invite_code_title")
    val shareInviteCodeTitle: String = "",
    @c_2("social_cause_campaigns_enabled")
    val socialCauseCampaignsEnabled: Boolean = false,
    @c_2("support_email_address")
    val supportEmailAddress: String = "",
    @c_2("terms_and_conditions_url")
    val termsAndConditionsUrl: String = "",
    @c_2("twitter_handle")
    val twitterHandle: String = "",
    @c_2("uber_client_id")
    val uberClientId: String = "",
    @c_2("upgrade_disclaimer")
    val upgradeDisclaimer: String = "",
    @c_2("visits_per_card")
    val visitsPerCard: Long = 0L
) {
    // Always present on the parent because of its default there. All five fields default to empty
    // text, so an instance built with no arguments equals any other built the same way. metaData
    // and redeemableProperties are plain strings, so any structure inside them has to be parsed by
    // the reader.
    data class BaseRedeemable(
        @c_2("description")
        val description: String = "",
        @c_2("image_url")
        val imageUrl: String = "",
        @c_2("meta_data")
        val metaData: String = "",
        @c_2("name")
        val name: String = "",
        @c_2("redeemable_properties")
        val redeemableProperties: String = ""
    )

    // latitude and longitude both default to 0.0, so a location whose coordinates were never given
    // is indistinguishable from one placed at 0,0. Check for that pair before plotting or
    // measuring distance. locationId and franchiseeId default to 0, so zero does not identify a
    // real record. updatedAt is built by its type's no-argument constructor whenever no value is
    // given.
    data class Location(
        @c_2("address")
        val address: String = "",
        @c_2("brand")
        val brand: String = "",
        @c_2("checkin_evidenced_by")
        val checkinEvidencedBy: String = "",
        @c_2("city")
        val city: String = "",
        @c_2("country")
        val country: String = "",
        @c_2("enable_daily_redemption_report")
        val enableDailyRedemptionReport: Boolean = false,
        @c_2("enable_pos_monitoring")
        val enablePosMonitoring: Boolean = false,
        @c_2("enable_weekly_redemption_report")
        val enableWeeklyRedemptionReport: Boolean = false,
        @c_2("external_store_id")
        val externalStoreId: String = "",
        @c_2("franchisee_id")
        val franchiseeId: Long = 0L,
        @c_2("generate_barcodes")
        val generateBarcodes: Boolean = false,
        @c_2("guest_identity_code_type")
        val guestIdentityCodeType: String = "",
        @c_2("latitude")
        val latitude: Double = 0.0,
        @c_2("loc_email")
        val locEmail: String = "",
        @c_2("location_groups")
        val locationGroups: List<Any> = listOf(),
        @c_2("location_id")
        val locationId: Long = 0L,
        @c_2("longitude")
        val longitude: Double = 0.0,
        @c_2("name")
        val name: String = "",
        @c_2("phone_number")
        val phoneNumber: String = "",
        @c_2("post_code")
        val postCode: String = "",
        @c_2("state")
        val state: String = "",
        @c_2("status")
        val status: String = "",
        @c_2("store_number")
        val storeNumber: String = "",
        @c_2("store_tags")
        val storeTags: String = "",
        @c_2("store_times")
        val storeTimes: List<Any> = listOf(),
        @c_2("time_zone")
        val timeZone: String = "",
        @c_2("updated_at")
        val updatedAt: b_2 = b_2()
    )
}
