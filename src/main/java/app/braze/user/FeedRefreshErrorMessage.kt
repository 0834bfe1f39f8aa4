package app.braze.user

/**
 * Error message when a user manager fails to populate its feed.
 */
internal object FeedRefreshErrorMessage : () -> String {
    /**
     * The text is fixed and names neither the request nor the cause.
     */
    override fun invoke(): String = "Failed to request refresh of feed."
}
