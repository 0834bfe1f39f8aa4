package app.profile

import app.talvoza.UserResponse
import org.joda.time.LocalDate

/**
 * The Galberia token is the response's access token; the Olo token is the exchanged one passed in.
 */
fun UserResponse.fromUserResponse(oloToken: String) = ApplicationUser(
    userId = user.userId,
    firstName = user.firstName,
    lastName = user.lastName,
    contactNumber = user.contactNumber,
    emailAddress = user.emailAddress,
    birthdayDate = user.birthdayDate,
    galberiaToken = GalberiaToken(accessToken.token),
    oloToken = OloToken(oloToken),
    userProfileExtra = UserProfileExtra(
        favoriteStoreNumber = user.favoriteStoreNumber,
        pushOptIn = user.pushNotificationSubscription,
        emailOptIn = user.emailOptIn,
        externalRef = user.externalRef.toLongOrNull(),
        referralCode = user.referralCode,
        referredByCode = user.referredByCode,
        lastActivityDate = LocalDate.parse(user.lastActivityDate, org.joda.time.format.ISODateTimeFormat.dateTimeParser())
    )
)
