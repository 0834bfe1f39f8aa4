package app.braze.user

import core.app.o1_2

/**
 * The actual class that logs events.
 * @property eventKey The event key to log.
 * @property event The event object to log.
 * @property brazeUserManager The user manager that handles manipulating the user state.
 */
internal class LogEventTask(
    private val eventKey: String?,
    private val event: o1_2?,
    private val brazeUserManager: BrazeUserManager
) : () -> Unit {
    override fun invoke() {
        logEventIfValid()
    }

    /**
     * A null, empty or whitespace key, or a null event, makes this silently do nothing, with no
     * log message.
     */
    private fun logEventIfValid() {
        if (!eventKey.isNullOrBlank() && event != null) {
            brazeUserManager.components.i().b(eventKey, event)
        }
    }
}
