package galberia

import app.model.store.UserProfile
import app.result.Optional
import app.talvoza.UserResponse
import rx.Observable

/**
 * The signed-in loyalty user and its access token, as the loyalty client reads and writes them.
 * app.profile.UserRepository (the Room-backed store the app builds in AppServiceModule) implements it.
 */
interface UserStorage {
    fun observeUser(): Observable<Optional<UserProfile>>

    /** Null while nobody is signed in. */
    fun getValidUser(): UserProfile?

    /** The loyalty API's access token of the signed-in user, or null. */
    fun getGalberiaTokenString(): String?

    fun loginOrUpdateUser(userResponse: UserResponse): UserProfile

    fun logout()
}
