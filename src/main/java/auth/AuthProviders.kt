package auth

import org.joda.time.format.b_2
import user.UserRepository

/**
 * Groups the dependencies an auth flow reads; implementations must supply all three.
 */
interface AuthProviders {
    val storage: UserRepository
    val counters: Counters
    val formatter: b_2
}
