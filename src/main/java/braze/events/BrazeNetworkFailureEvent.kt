package braze.events

import bo.app.d2
import bo.app.g0
import bo.app.z

/**
 * A `BrazeNetworkFailureEvent` encapsulates an exception that occurred during a network
 * operation, providing relevant information about the failure.
 *
 * @param originalException the [Exception] object that caused the failure.
 * @param brazeRequest the request associated with the failed network operation.
 */
class BrazeNetworkFailureEvent(
    originalException: Exception,
    brazeRequest: d2
) {
    private val syncType: SyncType
    private val message: String? = originalException.message
    private val originalException: Exception = originalException
    private val requestId: Long? = brazeRequest.g()
    private val brazeRequest: d2 = brazeRequest

    init {
        // Order matters: z is checked first. A g0 request counts as a news feed sync only
        // when m() is non-null and its y() is true. Anything else, including a null m(), falls to
        // OTHER.
        this.syncType = when {
            brazeRequest is z -> SyncType.CONTENT_CARDS_SYNC
            brazeRequest is g0 && brazeRequest.m()?.y() == true -> SyncType.NEWS_FEED_SYNC
            else -> SyncType.OTHER
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrazeNetworkFailureEvent) return false

        // Equality uses only the exception and the request. syncType, message and requestId are
        // all derived from these two, so they need no separate comparison.
        if (originalException != other.originalException) return false
        if (brazeRequest != other.brazeRequest) return false

        return true
    }

    override fun hashCode(): Int {
        var result = originalException.hashCode()
        result = 31 * result + brazeRequest.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrazeNetworkFailureEvent(originalException=$originalException, brazeRequest=$brazeRequest)"
    }

    enum class SyncType {
        CONTENT_CARDS_SYNC,
        NEWS_FEED_SYNC,
        OTHER
    }
}
