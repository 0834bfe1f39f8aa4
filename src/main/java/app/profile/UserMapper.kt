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
        anniversaryDate = user.anniversaryDate,
        pushOptIn = user.pushNotificationSubscription,
        emailOptIn = user.emailSubscription,
        favoriteStoreGalberiaId = user.favouriteLocationIds.substringBefore(',').toLongOrNull(),
        favoriteStoreNumber = user.favouriteStoreNumbers.substringBefore(',').ifEmpty { null },
        userAsQrCode = user.userAsQrcode,
        createdAt = user.createdAt.takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it, org.joda.time.format.ISODateTimeFormat.dateTimeParser()) }
    )
)
