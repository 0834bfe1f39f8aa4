/*
 * Builds the JSON body for a forgotten-password request, pairing the client id with a User object
 * under "user" that carries only the email.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("client") private val client: String,
    @SerializedName("user") private val user: User
) {

    companion object Factory {

        fun create(clientId: String, email: String): ForgotPasswordRequest {
            return ForgotPasswordRequest(clientId, User(email))
        }
    }

    data class User(
        @SerializedName("email") private val email: String
    )
}
