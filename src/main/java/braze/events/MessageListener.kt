package braze.events

/**
 * A generic interface for listening to messages of a specific type.
 *
 * @param T The type of message this listener will receive.
 */
interface MessageListener<T> {
    /**
     * Called when a message of type [T] is received.
     *
     * @param message The message received.
     */
    fun onMessage(message: T)
}
