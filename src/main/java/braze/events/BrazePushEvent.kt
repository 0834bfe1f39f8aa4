/*
 * Holds a push event type together with its notification payload, and builds equality, hash code
 * and text form from just those two fields.
 */
package braze.events

import com.braze.enums.BrazePushEventType
import com.braze.models.push.BrazeNotificationPayload

class BrazePushEvent(
    eventType: BrazePushEventType,
    notificationPayload: BrazeNotificationPayload
) {
    private val eventType: BrazePushEventType = eventType
    private val notificationPayload: BrazeNotificationPayload = notificationPayload

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrazePushEvent) return false

        if (eventType != other.eventType) return false
        if (notificationPayload != other.notificationPayload) return false

        return true
    }

    /**
     * Mixes the two field hashes with the multiplier 31, so events that are equal under equals
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = eventType.hashCode()
        result = 31 * result + notificationPayload.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrazePushEvent(eventType=$eventType, notificationPayload=$notificationPayload)"
    }
}
