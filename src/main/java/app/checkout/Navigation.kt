package app.checkout

import basket.navigation.BasketEvent

/**
 * A basket event that moves the user on to another screen (checkout, confirmation, the basket
 * after a transfer or a time change).
 */
abstract class Navigation : BasketEvent
