package app.galberia.network

import galberia.UserStorage
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class UnauthorizedAuthenticator(
    private val userStorage: UserStorage,
) : Authenticator {
    // Logs the user out when a request that carried a token is rejected; never retries.
    override fun authenticate(route: Route?, response: Response): Request? {
        // OkHttp calls this on a 401. Requests sent without a token, either marked or made while
        // logged out, leave the session untouched.
        val isAuthenticatedRequest = response
            .request
            .header("Authorization") != null
        if (isAuthenticatedRequest) {
            userStorage.logout()
        }
        // Returning null hands the 401 back to the caller.
        return null
    }
}
