package repository

import app.model.store.Place

/** Marks a store as the user's favourite or not. */
interface StoreDataSource<T : Place> {
    fun setFavorite(store: T, isFavorite: Boolean)
}
