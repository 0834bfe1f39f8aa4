/*
 * Wraps a favourite store id as a String user property; equality compares that id.
 */
package app.userproperty

import app.userproperties.UserProperty

data class FavoriteStoreUserProperty(private val favoriteStoreId: String) :
    UserProperty<String>(favoriteStoreId)
