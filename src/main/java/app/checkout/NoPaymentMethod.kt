/*
 * A stateless singleton PaymentMethod subtype that carries no data.
 */
package app.checkout

object NoPaymentMethod : PaymentMethod()
