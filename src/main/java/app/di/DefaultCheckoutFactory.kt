/*
 * Supplies a new LocationMapFragment as the MapView on each getMapView call.
 */
package app.di

import app.location.LocationMapFragment
import app.map.MapView
import app.map.MapViewProvider

class DefaultCheckoutFactory
    : MapViewProvider {
    override fun getMapView(): MapView = LocationMapFragment()
}
