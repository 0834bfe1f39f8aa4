package auth

import org.joda.time.format.DateTimeFormatter
import user.UserRepository

/**
 * Groups the dependencies an auth flow reads; implementations must supply all of them.
 */
interface AuthProviders {
    val storage: UserRepository
    val counters: Counters
    val formatter: DateTimeFormatter
    /** The account service sign-up goes through (the same repository as storage). */
    val userService: UserRepository
    /** The password length limits (the same values as counters). */
    val passwordPolicy: Counters
}
