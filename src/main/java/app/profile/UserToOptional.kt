/*
 * Maps incomplete users (blank id or a blank token) to Absent and all others to Present, for the
 * repository's user stream.
 */
package app.profile

import app.model.store.UserProfile
import app.result.Optional

object UserToOptional : (ApplicationUser) -> Optional<UserProfile> {
    override fun invoke(input: ApplicationUser): Optional<UserProfile> = input.run {
        if (isIncomplete()) {
            Optional.Absent as Optional<UserProfile>
        } else {
            Optional.Present(this@run) as Optional<UserProfile>
        }
    }
}
