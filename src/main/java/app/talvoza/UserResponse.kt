package app.talvoza

import com.google.gson.annotations.SerializedName

/**
 * The loyalty API's answer to sign-in, sign-up, Facebook connect and profile update: the user and
 * its access token.
 */
data class UserResponse(
    @SerializedName("user")
    val user: GalberiaUser = GalberiaUser(),
    @SerializedName("access_token")
    val accessToken: GalberiaAccessToken = GalberiaAccessToken(),
)
