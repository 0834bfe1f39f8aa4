package app.request

import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

/**
 * Wraps an [UpdateUserModel] with the client ID for updating the user's details.
 *
 * Use [create] to build a request:
 *
 * @param clientId The client ID.
 * @param email The email address of the user.
 * @param firstName The user's first name.
 * @param lastName The user's last name.
 * @param passwordConfirmation Confirmation of the new password.
 * @param address The user's address.
 * @param anniversary The date of the user's anniversary.
 * @param apnToken The APN token of the user.
 * @param avatarRemoteUrl URL to the avatar image of the user.
 * @param birthday The user's birthday.
 * @param currentPassword The current password on the account.
 * @param newPassword The new password.
 * @param favouriteLocationIds The user's favourite location IDs.
 * @param marketingEmailSubscription Whether the user is subscribed to marketing emails.
 * @param marketingPushNotifications Whether the user is subscribed to marketing push notifications.
 * @param gcmToken The GCM token of the user.
 * @param gender The user's gender.
 * @param phone The phone number of the user.
 * @param secondaryEmail The secondary email address of the user.
 * @param sendComplianceSms Whether to send compliance SMS.
 * @param state The user's state.
 * @param zipCode The user's ZIP code.
 * @param profileFieldAnswers The user profile answers.
 * @param inviteCode The user's invitation code.
 * @param userRelation The user's relations.
 * @param externalSource The external source of the user.
 * @param externalSourceId The user's ID at the external source.
 */
data class UpdateUserRequest (
    @SerializedName("client")
    val clientId: String,

    @SerializedName("user")
    val user: UpdateUserModel
) {
    /**
     * Only clientId is required. Everything else lives in the nested UpdateUserModel and is meant
     * to be built through create.
     */
    companion object {

        /**
         * Every user field defaults to null except userRelation, which defaults to an empty list.
         * Use named arguments, because most parameters are Strings and easy to confuse.
         */
        fun create(
            clientId: String,
            email: String? = null,
            firstName: String? = null,
            lastName: String? = null,
            passwordConfirmation: String? = null,
            address: String? = null,
            anniversary: LocalDate? = null,
            apnToken: String? = null,
            avatarRemoteUrl: String? = null,
            birthday: LocalDate? = null,
            currentPassword: String? = null,
            newPassword: String? = null,
            favouriteLocationIds: String? = null,
            marketingEmailSubscription: Boolean? = null,
            marketingPushNotifications: Boolean? = null,
            gcmToken: String? = null,
            gender: String? = null,
            phone: String? = null,
            secondaryEmail: String? = null,
            sendComplianceSms: String? = null,
            state: String? = null,
            zipCode: String? = null,
            profileFieldAnswers: ProfileFieldAnswers? = null,
            inviteCode: String? = null,
            userRelation: List<Any> = listOf(),
            externalSource: String? = null,
            externalSourceId: String? = null
        ): UpdateUserRequest {

            // UpdateUserModel's arguments are positional, so this order must follow that
            // constructor, not create's parameter list. For example, the two passwords come before
            // passwordConfirmation, and the marketing flags come after zipCode. A swap between
            // adjacent String fields still compiles.
            return UpdateUserRequest(clientId, UpdateUserModel(email, firstName, lastName, currentPassword, newPassword, passwordConfirmation,
                    address, anniversary, apnToken, avatarRemoteUrl, birthday,
                    favouriteLocationIds, gcmToken, gender, phone, secondaryEmail,
                    sendComplianceSms, state, zipCode, marketingEmailSubscription,
                    marketingPushNotifications, profileFieldAnswers, inviteCode, userRelation,
                    externalSource, externalSourceId))
        }
    }

}
