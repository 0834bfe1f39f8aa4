/*
 * Throwable subclass that carries only a message, with no cause.
 */
package googleauth

class GoogleAuthException(message: String) : Throwable(message)
