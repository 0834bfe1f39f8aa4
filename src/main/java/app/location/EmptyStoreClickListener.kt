/*
 * A place-click handler that does nothing, used as the default until a real one is set.
 */
package app.location

import app.model.store.Place

internal object EmptyStoreClickListener : (Place) -> Unit {
    override fun invoke(it: Place) = Unit
}
