/*
 * JSON body for logout, carrying the access token and the client id.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("access_token") private val accessToken: String,
    @SerializedName("client") private val client: String
)
