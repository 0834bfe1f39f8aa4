package app.braze.user

/**
 * Error message when a user manager fails to get the current user.
 */
internal object CurrentUserErrorMessage : () -> String {
    /**
     * The text is fixed and carries no cause or user id.
     */
    override fun invoke(): String = "Failed to retrieve the current user."
}
