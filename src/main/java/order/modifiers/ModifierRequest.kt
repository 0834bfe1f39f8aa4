/*
 * Sealed base of the requests passed to ModifierListener.onOpenNestedRequest.
 */
package order.modifiers

sealed class ModifierRequest
