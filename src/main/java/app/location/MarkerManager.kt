/*
 * Tracks which store marker on a GoogleMap is selected and swaps its icon. On construction it
 * registers itself as the map's map-click and marker-click listener. When a marker is clicked, it
 * restores the previously selected marker, animates the new one to the pressed icon, and passes
 * the marker's place to the store-click callback. Markers are matched to entries in the supplied
 * map by a key built from their latitude and longitude, and clicks on markers with no entry are
 * swallowed. Clicking the map itself clears the selection.
 */
package app.location

import android.animation.ValueAnimator
import android.content.Context
import androidx.core.content.res.ResourcesCompat
import app.model.store.Place
import app.ui.OscillatingInterpolator
import map.markers.MarkerIcons.createBitmapDescriptor
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.zipscene.mobile.sns.R

internal class MarkerManager(
    private val context: Context,
    storesMap: HashMap<String, StoreMarker>,
    googleMap: GoogleMap
) : GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {

    private val storesByKey = storesMap
    private var selectedMarker: Marker? = null
    private var mapClickDelegate: GoogleMap.OnMapClickListener? = null
    /**
     * Starts as a no-op so clicks are safe to handle before setMarkerClickListener is called.
     */
    private var storeClickListener: ((Place) -> Unit)? = EmptyStoreClickListener

    init {
        bindListeners(googleMap)
    }

    private fun animateMarker(marker: Marker, iconId: Int, finalScale: Float) {
        // The scale runs from 0.7 of the drawable's intrinsic size up to finalScale over 250 ms,
        // and every frame redraws the icon at the current scale.
        val animator = ValueAnimator.ofFloat(0.7f, finalScale)
        animator.duration = 250
        animator.interpolator = OscillatingInterpolator(0.3, 20.0)

        // Get the drawable and its intrinsic dimensions
        val drawable = ResourcesCompat.getDrawable(context.resources, iconId, null)!!
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            updateMarkerIcon(
                intrinsicWidth,
                intrinsicHeight,
                marker,
                this,
                iconId,
                valueAnimator
            )
        }
        animator.start()
    }

    private fun updateMarkerIcon(
        width: Int,
        height: Int,
        marker: Marker,
        manager: MarkerManager,
        iconId: Int,
        animation: ValueAnimator
    ) {
        // Example: for a 40×48 drawable at scale 1.35 the bitmap becomes 54×64, because 64.8 is
        // truncated by toInt.
        val scale = animation.animatedValue as Float
        val markerDrawable: BitmapDescriptor? = createBitmapDescriptor(
            manager.context,
            iconId,
            (width * scale).toInt(),
            (height * scale).toInt()
        )
        marker.setIcon(markerDrawable)
    }

    class StoreMarker(val store: Place?, private val marker: Marker?)

    private fun markerKey(marker: Marker): String {
        val position = marker.position
        /**
         * Builds keys such as "12.5_-3.25" from the double values. Lookups only succeed when the
         * supplied map uses this same format.
         */
        return position.latitude.toString() + "_" + position.longitude
    }

    /**
     * The !! throws if the marker has no entry, so callers must check isUnknownMarker first.
     * onMarkerClick does this before selecting a marker.
     */
    private fun getStore(marker: Marker): Place? = storesByKey[markerKey(marker)]!!.store

    private fun isUnknownMarker(marker: Marker): Boolean =
        storesByKey[markerKey(marker)] == null

    private fun resetMarkerIcon(marker: Marker) {
        val store = getStore(marker)
        val defaultIcon = getNormalIcon(store)
        // Restores the normal icon at once at its default size, with no animation.
        marker.setIcon(createBitmapDescriptor(context, defaultIcon))
    }

    private fun highlightMarker(marker: Marker) {
        val store = getStore(marker)
        val pressedIcon = getPressedIcon(store)
        animateMarker(marker, pressedIcon, 1.35f)
    }

    private fun bindListeners(googleMap: GoogleMap) {
        googleMap.setOnMapClickListener(this)
        googleMap.setOnMarkerClickListener(this)
    }

    fun setMarkerClickListener(markerClickListener: (Place) -> Unit) {
        storeClickListener = markerClickListener
    }

    override fun onMapClick(latLng: LatLng) {
        selectedMarker?.let(::resetMarkerIcon)
        selectedMarker = null
        mapClickDelegate?.onMapClick(latLng)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning true consumes the click, so the map's default marker behaviour does not run
        // for unmatched markers.
        if (isUnknownMarker(marker)) return true
        // The old marker is reset before the new one is recorded, so at most one marker is
        // highlighted. Clicking the same marker again resets it and then re-highlights it.
        selectedMarker?.let(::resetMarkerIcon)
        selectedMarker = marker
        highlightMarker(marker)
        val listener = storeClickListener
        if (listener != null) {
            val store = getStore(marker)
            if (store != null) {
                listener(store)
            }
        }
        // Returning false lets the map also run its default marker-click behaviour.
        return false
    }

    companion object MarkerIcons {
        /**
         * Both return one fixed drawable whatever place is passed.
         */
        fun getNormalIcon(store: Place?) = R.drawable.ic_store_search_location
        fun getPressedIcon(store: Place?) = R.drawable.ic_store_search_location_pressed
    }
}
