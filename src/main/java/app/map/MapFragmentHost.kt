/*
 * Describes a host that exposes a map Fragment, forwards picked places to one
 * PlaceSelectionListener, and can be cleared.
 */
package app.map

import androidx.fragment.app.Fragment
import app.place.Place

interface MapFragmentHost {

    fun getFragment(): Fragment

    fun setPlaceSelectionListener(listener: PlaceSelectionListener)

    fun clear()

    interface PlaceSelectionListener {

        fun onPlaceSelected(place: Place)

        // Listener whose callback does nothing.
        object NoOpPlaceSelectionListener : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {}
        }
    }
}
