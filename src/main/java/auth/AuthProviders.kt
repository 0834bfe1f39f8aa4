package auth

import org.joda.time.format.DateTimeFormatter
import user.UserRepository

/**
 * Groups the dependencies an auth flow reads; implementations must supply all three.
 */
interface AuthProviders {
    val storage: UserRepository
    val counters: Counters
    val formatter: DateTimeFormatter
}
