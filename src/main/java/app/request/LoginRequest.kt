/*
 * Builds the login JSON body by wrapping the email, password and optional GCM token in a
 * UserLoginRequest sent under the "user" key.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("user") private val user: UserLoginRequest
) {

    companion object Factory {
        fun create(
            email: String,
            password: String,
            gcmToken: String?
        ): LoginRequest {
            return LoginRequest(UserLoginRequest(email, password, gcmToken))
        }
    }
}
