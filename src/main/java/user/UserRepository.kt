package user

import app.model.store.ComponentContainer
import app.model.store.UserProfile

/**
 * The signed-in user's account: the loyalty back end's repository implements it, and
 * api.client.UserSessionRepository wraps one to add the push token and the favourite store.
 */
interface UserRepository {
    fun getCurrentUser(): UserProfile?

    fun isSignedIn(): Boolean

    fun register(userProperties: ComponentContainer): UserProfile?

    fun logIn(userProperties: ComponentContainer): UserProfile?

    fun sendPasswordResetEmail(userProperties: ComponentContainer)

    fun updateUser(userPropertiesToUpdate: ComponentContainer): UserProfile?

    fun signOut()
}
