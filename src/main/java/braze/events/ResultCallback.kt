package braze.events

/**
 * Generic callback interface used to handle successful or failed asynchronous operations.
 *
 * @param T The type of data passed to the callback on success.
 */
interface ResultCallback<T> {
    /**
     * Invoked when the operation completes successfully.
     *
     * @param value The result of the operation.
     */
    fun onSuccess(value: T)

    /**
     * Invoked when the operation fails.
     * Optional method.
     */
    fun onFailure() {}
}
