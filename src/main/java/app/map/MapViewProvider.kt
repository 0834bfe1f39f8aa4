/*
 * Declares one accessor that returns a MapView.
 */
package app.map

interface MapViewProvider {

    fun getMapView(): MapView
}
