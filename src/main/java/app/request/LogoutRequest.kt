package app.request

import t9.c_2

/**
 * Access token comes before client, so positional callers must keep that order.
 */
data class LogoutRequest(
    @c_2("access_token") private val accessToken: String,
    @c_2("client") private val client: String
)
