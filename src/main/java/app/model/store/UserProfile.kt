/*
 * Profile fields of a user; contact number, birthday and both subscription flags are nullable.
 */
package app.model.store

import org.joda.time.LocalDate

interface UserProfile {
    val userId: String
    val firstName: String
    val lastName: String
    val emailAddress: String
    val emailSubscription: Boolean?
    val contactNumber: String?
    val pushNotificationSubscription: Boolean?
    val birthdayDate: LocalDate?
}
