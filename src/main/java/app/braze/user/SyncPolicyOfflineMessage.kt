package app.braze.user

/**
 * Error message when a user component fails to set the sync policy offline.
 * @property offline Whether the new sync policy is for offline.
 */
internal class SyncPolicyOfflineMessage(
    private val offline: Boolean
) : () -> String {
    /**
     * The requested value prints as true or false at the end.
     */
    override fun invoke(): String = "Failed to set sync policy offline to $offline"
}
