/*
 * Turns an access token into the Olo token stored with the user.
 */
package app.profile

interface OloTokenProvider {
    fun exchangeToken(accessToken: String): String
}
