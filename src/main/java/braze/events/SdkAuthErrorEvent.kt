package braze.events

import bo.app.j5

/**
 * Represents an event triggered when a Braze SDK authentication error occurs.
 *
 * @param sdkAuthError the object containing details about the error.
 */
class SdkAuthErrorEvent(
    sdkAuthError: j5
) {
    private val sdkAuthError: j5 = sdkAuthError

    /**
     * This prints only the wrapped error, with no class name around it.
     */
    override fun toString(): String {
        return sdkAuthError.toString()
    }

    /**
     * Equality and hash both rest wholly on sdkAuthError.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkAuthErrorEvent) return false

        if (sdkAuthError != other.sdkAuthError) return false

        return true
    }

    override fun hashCode(): Int {
        return sdkAuthError.hashCode()
    }
}
