package app.contract

import app.model.store.ComponentContainer
import app.model.store.UserProfile

/** Account calls of the loyalty back end: sign-up, sign-in, password reset, profile update, sign-out. */
interface UserRepository {
    fun getCurrentUser(): UserProfile?

    fun isSignedIn(): Boolean

    fun register(userProperties: ComponentContainer): UserProfile?

    fun logIn(userProperties: ComponentContainer): UserProfile?

    fun sendPasswordResetEmail(userProperties: ComponentContainer)

    fun updateUser(userPropertiesToUpdate: ComponentContainer): UserProfile?

    fun signOut()
}
