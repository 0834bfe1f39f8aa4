package store

import app.userproperties.UserProperty

/**
 * The favourite store as the user picked it, by its store number. UserSessionRepository swaps it
 * for a FavoriteStoreUserProperty holding that store's location id before sign up and update.
 */
data class StoreNumber(val number: String) : UserProperty<String>(number)
