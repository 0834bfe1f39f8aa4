package app.braze.user

/**
 * Error message when a user manager fails to add a synchronous subscriber.
 * @param subscriberClass The [Class] of the subscriber failing to be added.
 */
internal class SyncSubscriberErrorMessage(private val subscriberClass: Class<*>?) : () -> String {
    /**
     * A null subscriberClass prints as the text "null" in the message.
     */
    override fun invoke(): String =
        "Failed to add synchronous subscriber for class: $subscriberClass"
}
