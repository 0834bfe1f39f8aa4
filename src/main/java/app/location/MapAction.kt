/*
 * Steps to run against a GoogleMap, each doing its work in apply. One moves the camera through a
 * series of updates, one forwards camera-move events to a callback, and one replaces every marker
 * with one per place and routes marker clicks to a store listener. All three keep the
 * Initialization delay type and leave isRepeatable false.
 */
package app.location

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import app.map.StoreClickListener
import app.model.store.Place

sealed class MapAction(
    val delayType: DelayType = DelayType.Initialization,
    val isRepeatable: Boolean = false
) {
    abstract fun apply(googleMap: GoogleMap)

    class CameraUpdatesAction(
        private val cameraUpdate: Array<out CameraUpdateSource>
    ) : MapAction(DelayType.Initialization) {
        override fun apply(googleMap: GoogleMap) {
            // Updates are applied in array order with moveCamera, which does not animate, so the
            // last source decides where the camera ends up.
            for (source in cameraUpdate) {
                googleMap.moveCamera(source.create())
            }
        }
    }

    class CameraMoveAction(
        private val onMapMoveListener: () -> Unit
    ) : MapAction() {
        override fun apply(googleMap: GoogleMap) {
            googleMap.setOnCameraMoveListener { invokeMoveListener() }
        }

        private fun invokeMoveListener() {
            onMapMoveListener.invoke()
        }
    }

    class MarkersAction(
        private val context: Context,
        private val stores: List<Place>,
        private val getOnLocationClickListener: () -> StoreClickListener
    ) : MapAction(DelayType.Initialization) {
        override fun apply(googleMap: GoogleMap) {
            // Clearing first means that applying this action again replaces the old markers
            // instead of stacking new ones on top.
            googleMap.clear()
            val markers = HashMap<String, MarkerManager.StoreMarker>()
            for (store in stores) {
                val drawable = BitmapDescriptorFactory.fromResource(
                    MarkerManager.getNormalIcon(store)
                )
                val marker = googleMap.addMarker(
                    MarkerOptions()
                        .position(LatLng(store.latitude, store.longitude))
                        .icon(drawable)
                )
                markers[store.id] = MarkerManager.StoreMarker(store, marker)
            }
            // The supplier is called inside the click handler, so the StoreClickListener is
            // fetched at click time rather than when the markers are built.
            MarkerManager(context, markers, googleMap).setMarkerClickListener { store ->
                locationClickListener.invoke().onStoreClicked(store)
            }
        }

        /**
         * Returns the supplier function itself, not the listener it produces.
         */
        val locationClickListener: () -> StoreClickListener
            get() = getOnLocationClickListener
    }
}
