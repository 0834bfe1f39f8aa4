package app.result

import app.model.store.UserProfile
import repository.UserRepository
import tk.e_2

interface StoreSource : UserRepository {
    /**
     * Wraps the profile in Optional so that no profile is the Absent value rather than null.
     */
    fun observeStore(): e_2<Optional<UserProfile>>
}
