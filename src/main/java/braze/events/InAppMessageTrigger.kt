package braze.events

import bo.app.c3
import bo.app.x2
import com.braze.models.inappmessage.IInAppMessage
import com.braze.support.getPrettyPrintedString

/**
 * Pairs an in-app message with the trigger event and trigger action that produced it.
 *
 * @property triggerEvent the event that triggered the in-app message.
 * @property triggerAction the trigger action.
 * @property inAppMessage the triggered in-app message.
 * @param userId the user id, may be null.
 */
class InAppMessageTrigger internal constructor(
    triggerEvent: x2,
    triggerAction: c3,
    inAppMessage: IInAppMessage,
    private val userId: String?
) {
    val triggerEvent: x2 = triggerEvent
    val triggerAction: c3 = triggerAction
    val inAppMessage: IInAppMessage = inAppMessage

    /**
     * A json-formatted string of the `inAppMessage`
     */
    override fun toString(): String {
        // Only the message JSON is printed. The trigger event, action and userId never appear
        // here.
        return inAppMessage.forJsonPut().getPrettyPrintedString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppMessageTrigger) return false

        if (triggerEvent != other.triggerEvent) return false
        if (triggerAction != other.triggerAction) return false
        if (inAppMessage != other.inAppMessage) return false
        // userId takes part in equality, so the same message and trigger for two different users
        // are not equal.
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = triggerEvent.hashCode()
        result = 31 * result + triggerAction.hashCode()
        result = 31 * result + inAppMessage.hashCode()
        // A null userId contributes 0, so it hashes consistently with the null-safe comparison in
        // equals.
        result = 31 * result + (userId?.hashCode() ?: 0)
        return result
    }
}
