package util

/**
 * Names of the app's hidden strings, read through security.Obfuscator. Their encoded values are
 * not part of this source: nothing here is a key or a password.
 */
object SecretKeys {
    /** The client-certificate keystore's password (R.raw.steaknshake); not present. */
    const val CLOUDFLARE_KEYSTORE = ""
}
