/*
 * A single stateless PaymentMethod instance, shared wherever it is selected.
 */
package app.checkout

object CashBasketMethod : PaymentMethod()
