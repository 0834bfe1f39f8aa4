/*
 * Adds to the user repository a stream of the profile, wrapped in Optional so that absence can be
 * emitted as a value.
 */
package app.result

import app.model.store.UserProfile
import user.UserRepository
import rx.Observable

interface StoreSource : UserRepository {
    fun observeStore(): Observable<Optional<UserProfile>>
}
