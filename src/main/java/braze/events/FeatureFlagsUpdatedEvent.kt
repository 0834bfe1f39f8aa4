package braze.events

import com.braze.models.FeatureFlag

/**
 * Event holding the updated list of feature flags.
 *
 * @param featureFlags the list of updated [FeatureFlag]s.
 */
class FeatureFlagsUpdatedEvent(
    featureFlags: List<FeatureFlag>
)
{
    private val flags: List<FeatureFlag> = featureFlags

    /**
     * Only the flag count is printed, never the flags themselves. With no equals override, events
     * compare by identity.
     */
    override fun toString(): String {
        return "FeatureFlagsUpdatedEvent{flag count=" + flags.size + "}"
    }

    companion object
}
