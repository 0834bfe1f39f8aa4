/*
 * Sealed base for payment outcomes published through GPayClient.events.
 */
package googlepay

sealed class GPayEvent
