package com.seltatix.sdk.drabelio.olo.extensions.network.requests

import androidx.annotation.Keep
import t9.c_2

@Keep
internal enum class UserType {

    @c_2("guest")
    Guest,

    @c_2("user")
    User
}
