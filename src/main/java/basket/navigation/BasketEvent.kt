package basket.navigation

import app.util3.OneShotValue

/**
 * Something the basket and checkout screens react to once: a navigation, an error, a message or a
 * basket action. toEvent wraps it for the view model's event LiveData, so each is handled once.
 */
interface BasketEvent {
    fun toEvent(): OneShotValue<BasketEvent> = OneShotValue(this)
}
