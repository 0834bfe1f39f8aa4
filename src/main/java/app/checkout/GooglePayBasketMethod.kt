package app.checkout

/**
 * Pay with Google Pay: offered when the basket takes prepaid payments and the Google Pay client
 * is ready; the payment itself runs through the client and comes back as a GooglePayOption.
 */
object GooglePayBasketMethod : PaymentMethod()
