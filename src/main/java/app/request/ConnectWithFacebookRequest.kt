/*
 * Builds the JSON body for connecting with Facebook. create nests the Facebook access token and
 * the optional GCM token inside a User object under the "user" key, next to the client id.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class ConnectWithFacebookRequest(
    @SerializedName("client") private val client: String,
    @SerializedName("user") private val user: User
) {

    companion object Factory {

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

    /**
     * gcmToken is nullable and is passed through unchanged from create.
     */
    data class User(
        @SerializedName("facebook_access_token") private val facebookAccessToken: String,
        @SerializedName("gcm_token") private val gcmToken: String?
    )
}
