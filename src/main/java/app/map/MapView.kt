/*
 * Declares a map widget's contract: its Fragment, visible Region, places, store markers, and move
 * and store-click callbacks. Stores use app.model.store.Place, renamed StoreLocation, which is
 * distinct from app.place.Place. initialize takes a Context and hands a MapView to its callback.
 */
package app.map

import android.content.Context
import androidx.fragment.app.Fragment
import app.model.store.Place as StoreLocation
import app.place.Place
import app.place.Region

interface MapView {

    fun getFragment(): Fragment

    /**
     * A call with no argument passes true.
     */
    fun setMyLocationVisible(visible: Boolean = true)

    fun getRegion(): Region

    fun setRegion(region: Region)

    fun showPlace(place: Place)

    fun setStores(stores: List<StoreLocation>)

    fun showStore(store: StoreLocation)

    fun setOnMapMoveListener(onMapMoveListener: () -> Unit)

    fun setOnLocationClickListener(onLocationClickListener: StoreClickListener)

    fun initialize(context: Context, onInitializationComplete: (MapView) -> Unit)
}
