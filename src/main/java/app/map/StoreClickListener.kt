/*
 * Callback that receives the clicked StoreLocation; the NoOp object ignores it.
 */
package app.map

import app.model.store.Place as StoreLocation

interface StoreClickListener {

    fun onStoreClicked(store: StoreLocation)

    object NoOpStoreClickListener : StoreClickListener {
        override fun onStoreClicked(store: StoreLocation) {}
    }
}
