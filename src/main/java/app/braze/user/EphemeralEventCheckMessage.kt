package app.braze.user

/**
 * Verbose information message for ephemeral check of a given event key.
 * @property eventKey The key of the event.
 * @property ephemeralEvents The set of ephemeral events.
 * @property matched Whether we found a match for the event key.
 */
internal class EphemeralEventCheckMessage(
    private val eventKey: String?,
    private val ephemeralEvents: Set<String>,
    private val matched: Boolean
) : () -> String {
    /**
     * The key is bracketed so that an empty or whitespace key stays visible in the log line.
     */
    override fun invoke(): String =
        "Checking event key [${eventKey}] against ephemeral event list " +
                "$ephemeralEvents and got match?: $matched"
}
