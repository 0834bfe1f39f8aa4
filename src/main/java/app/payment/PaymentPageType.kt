/*
 * Names the hosted payment page kinds, each paired with a serial string. GuestCheckout's serial
 * matches the fixed guestCheckout path in PaymentApi.
 */
package app.payment

enum class PaymentPageType(val serial: String) {
    AddCard("addCard"),
    Checkout("checkout"),
    GuestCheckout("guestCheckout")
}
