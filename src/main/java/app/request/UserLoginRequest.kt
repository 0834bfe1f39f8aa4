/*
 * Carries login credentials and an optional GCM token, which Gson serializes under snake_case
 * keys.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class UserLoginRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("gcm_token")
    val gcmToken: String?
)
