package braze.events

/**
 * Event for a source event that matched no trigger.
 *
 * @param sourceEventType The type of the source event that didn't match any trigger.
 */
class NoMatchingTriggerEvent internal constructor(
    sourceEventType: String
) {
    private val sourceEventType: String = sourceEventType

    /**
     * Equality is plain string comparison of sourceEventType, so it is case-sensitive and exact.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoMatchingTriggerEvent) return false

        if (sourceEventType != other.sourceEventType) return false

        return true
    }

    /**
     * This matches equals, since both rest only on sourceEventType.
     */
    override fun hashCode(): Int {
        return sourceEventType.hashCode()
    }

    override fun toString(): String {
        return "NoMatchingTriggerEvent(sourceEventType=$sourceEventType)"
    }
}
