package app.core

import app.model.store.ComponentContainer
import app.model.store.UserProfile
import app.result.Optional
import app.result.StoreSource
import rx.Observable

/**
 * The user store AuthManager is started with in the ordering-core tests: a guest unless a test sets
 * [signedIn].
 */
object TestUserStore : StoreSource {
    @Volatile var signedIn = false
    override fun observeStore(): Observable<Optional<UserProfile>> = Observable.just(Optional.Absent)
    override fun getCurrentUser(): UserProfile? = null
    override fun isSignedIn() = signedIn
    override fun register(userProperties: ComponentContainer): UserProfile? = null
    override fun logIn(userProperties: ComponentContainer): UserProfile? = null
    override fun sendPasswordResetEmail(userProperties: ComponentContainer) {}
    override fun updateUser(userPropertiesToUpdate: ComponentContainer): UserProfile? = null
    override fun signOut() { signedIn = false }
}
