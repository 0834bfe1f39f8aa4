package app.request

import t9.c_2

data class ForgotPasswordRequest(
    @c_2("client") private val client: String,
    @c_2("user") private val user: User
) {

    companion object Factory {

        /**
         * The email is wrapped in User as given, with no format check.
         */
        fun create(clientId: String, email: String): ForgotPasswordRequest {
            return ForgotPasswordRequest(clientId, User(email))
        }
    }

    data class User(
        @c_2("email") private val email: String
    )
}
