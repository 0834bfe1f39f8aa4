/*
 * Resting event: the initial value, restored when emit acknowledges an outcome.
 */
package googlepay

internal object GPayIdle : GPayEvent()
