/*
 * Holds a token payload that Gson maps from snake_case keys; absent keys keep the defaults, such
 * as -1 for secondsToExpire.
 */
package app.talvoza

import com.google.gson.annotations.SerializedName

data class GalberiaAccessToken(
    @SerializedName("refresh_token")
    val refreshToken: String = "",
    @SerializedName("revoked_at")
    val revokedAt: String = "",
    @SerializedName("seconds_to_expire")
    val secondsToExpire: Long = -1,
    @SerializedName("token")
    val token: String = ""
)
