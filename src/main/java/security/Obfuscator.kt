package security

import java.security.UnrecoverableKeyException

/**
 * Holds the salt for the app's hidden strings (util.SecretKeys). The hidden strings are not
 * decoded in this build: reveal() always throws UnrecoverableKeyException, which the TLS set-up
 * (DrabeLioApplication.configureSsl) catches before it opens the client-certificate keystore, so
 * the app goes on with common.SslFallback.
 */
class Obfuscator(private val salt: String?) {
    @Throws(UnrecoverableKeyException::class)
    fun reveal(hidden: String): String {
        throw UnrecoverableKeyException("Hidden strings are not decoded in this build")
    }
}
