package app.request

import t9.c_2

data class ConnectWithFacebookRequest(
    @c_2("client") private val client: String,
    @c_2("user") private val user: User
) {

    companion object Factory {

        /**
         * The access token is nested under user, beside the optional gcm token, which may be null.
         */
        fun create(
            client: String, facebookAccessToken: String,
            gcmToken: String?
        ): ConnectWithFacebookRequest {
            return ConnectWithFacebookRequest(
                client,
                ConnectWithFacebookRequest.User(
                    facebookAccessToken,
                    gcmToken
                )
            )
        }
    }

    data class User(
        @c_2("facebook_access_token") private val facebookAccessToken: String,
        @c_2("gcm_token") private val gcmToken: String?
    )
}
