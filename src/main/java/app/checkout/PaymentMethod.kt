/*
 * Root of the closed set of payment method kinds.
 */
package app.checkout

sealed class PaymentMethod
