/*
 * Marks a guest or a user, which Gson writes as "guest" or "user".
 */
package com.seltatix.sdk.drabelio.olo.extensions.network.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class UserType {

    @SerializedName("guest")
    Guest,

    @SerializedName("user")
    User
}
