/*
 * Declares three read-only Int values; AuthProviders exposes it as counters and passwordPolicy.
 */
package auth

interface Counters {
    val primary: Int
    val secondary: Int
    val tertiary: Int
}
