/*
 * Builds a Bearer Authorization header from the stored token, or returns null when no token is
 * stored.
 */
package app.galberia.network

import galberia.UserStorage

internal class AuthorizationHeaderProvider(
    private val userStorage: UserStorage,
) {
    fun buildHeader() = userStorage.getGalberiaTokenString()
        ?.let { accessToken ->
            HeaderField(
                name = "Authorization",
                value = "Bearer $accessToken",
            )
        }
}
