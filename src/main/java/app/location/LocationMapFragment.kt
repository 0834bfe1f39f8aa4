/*
 * Wraps a Google map behind the MapView interface, with camera moves, store markers and listener
 * setup sent through dispatchAction. Each MapAction has a DelayType: Initialization actions run
 * once getMapAsync has delivered the map, and MapReady actions run once the map has finished
 * loading. Actions sent too early wait in delayedActions, where a non-repeatable action replaces
 * earlier ones of its class. initialize() must be called for the map to arrive at all. onMapReady
 * runs the queued Initialization actions and registers the load callback, and onMapLoaded runs the
 * queued MapReady actions and sets mapReady.
 */
package app.location

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.fragment.app.Fragment
import api.client.toLatLng
import app.location.MapUtils.toLatLngBounds
import app.location.MapUtils.toRegion
import logging.Logger
import app.map.MapView
import app.map.StoreClickListener
import app.model.store.Place as StoreLocation
import app.place.Place
import app.place.Region
import app.util.paddingPx
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

class LocationMapFragment : SupportMapFragment(), MapView {

    private lateinit var googleMap: GoogleMap
    /**
     * Becomes true only in onMapLoaded, after the queued MapReady actions have run; from then on
     * MapReady actions apply at once.
     */
    private var mapReady = false
    /**
     * Read through a lambda in setStores, so a listener set after setStores still reaches the
     * markers.
     */
    private var locationClickListener: StoreClickListener = StoreClickListener.NoOpStoreClickListener

    companion object

    /**
     * Waiting actions of both delay types in dispatch order, filtered by type when they run.
     */
    private val delayedActions: MutableList<MapAction> = ArrayList()

    private fun disableMyLocationButton(googleMap: GoogleMap) {
        googleMap.uiSettings.isMyLocationButtonEnabled = false
    }

    private fun enqueueCameraUpdate(vararg cameraUpdate: CameraUpdateSource) {
        dispatchAction(MapAction.CameraUpdatesAction(cameraUpdate))
    }

    private fun queueAction(delayedAction: MapAction) {
        // A non-repeatable action replaces any queued action of the same kind
        if (!delayedAction.isRepeatable) {
            // isInstance also matches subclasses of the new action's class, so these are removed
            // too and only the newest of the kind stays queued.
            delayedActions.removeAll { delayedAction::class.isInstance(it)}
        }
        delayedActions.add(delayedAction)
    }

    private fun runDelayedActions(delayType: DelayType, googleMap: GoogleMap) {
        // Matching actions are copied into a separate list first and then applied; they remain in
        // delayedActions afterwards.
        val run = ArrayList<MapAction>()
        for (delayedAction in delayedActions) {
            if (delayedAction.delayType == delayType) {
                run.add(delayedAction)
            }
        }
        for (delayedAction in run) {
            delayedAction.apply(googleMap)
        }
    }

    override fun getRegion(): Region {
        // Reads the lateinit googleMap, so this throws if called before onMapReady has assigned
        // it.
        val bounds = googleMap.projection.visibleRegion.latLngBounds
        return bounds.toRegion()
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun onCreate(bundle: Bundle?) {
        Logger.log("onCreate()")
        super.onCreate(bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(layoutInflater, container, savedInstanceState) as ViewGroup
        // Transparent overlay stacked over the whole map view
        val dialogUtils = View(requireContext())
        dialogUtils.setBackgroundColor(dialogUtils.resources.getColor(android.R.color.transparent))
        root.addView(dialogUtils, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.log("onViewCreated()")
        super.onViewCreated(view, savedInstanceState)
    }

    private fun onMapReady(onInitializationComplete: (MapView) -> Unit, map: GoogleMap) {
        Logger.log("onMapReady($map) complete")
        disableMyLocationButton(map)
        // The queued actions get the map as a parameter because googleMap is assigned only on the
        // next line.
        runDelayedActions(DelayType.Initialization, map)
        googleMap = map
        // Without this callback onMapLoaded never runs, and MapReady actions stay queued forever.
        googleMap.setOnMapLoadedCallback(this::onMapLoadedCallback)
        // The caller is notified last, when googleMap is set and queued Initialization actions
        // have run.
        onInitializationComplete(this)
    }

    private fun onMapLoadedCallback() {
        onMapLoaded()
    }

    private fun dispatchAction(delayedAction: MapAction) {
        // Initialization actions run at once when googleMap exists, and MapReady actions run at
        // once after onMapLoaded sets mapReady. Everything else is queued. mapReady is set only
        // after googleMap, so the second branch never reads an unassigned map.
        if (delayedAction.delayType == DelayType.Initialization) {
            if (::googleMap.isInitialized) {
                delayedAction.apply(googleMap)
                return
            }
        }
        if (delayedAction.delayType == DelayType.MapReady) {
            if (mapReady) {
                delayedAction.apply(googleMap)
                return
            }
        }
        queueAction(delayedAction)
    }

    override fun setStores(stores: List<StoreLocation>) {
        val context = requireContext()
        // The lambda is evaluated by the action, so it returns whichever listener is current at
        // that moment.
        dispatchAction(MapAction.MarkersAction(context, stores) { locationClickListener })
    }

    private fun onMapLoaded() {
        Logger.log("onMapLoaded()")
        runDelayedActions(DelayType.MapReady, googleMap)
        mapReady = true
    }

    override fun setRegion(region: Region) {
        Logger.log("showRegion($region)")

        // The size is read from the activity now and captured in the lambda, with 20 of padding
        // around the bounds.
        val size = MapUtils.mapSize(requireActivity())
        enqueueCameraUpdate(CameraUpdateSource.create {
            // Passing explicit width and height lets a bounds update be built before the map view
            // has been laid out.
            return@create CameraUpdateFactory.newLatLngBounds(region.toLatLngBounds(), size.width, size.height, paddingPx(20))
        })
    }

    override fun showPlace(place: Place) {
        Logger.log("showPlace($place)")

        val size = MapUtils.mapSize(requireActivity())
        val region = place.region
        val location = place.location
        // A place with a region is fitted to its bounds; one without only recenters on its
        // location and keeps the zoom.
        val cameraUpdate = if (region != null) {
            CameraUpdateSource.create {
                return@create CameraUpdateFactory.newLatLngBounds(region.toLatLngBounds(), size.width, size.height, paddingPx(20))
            }
        } else {
            CameraUpdateSource.create {
                return@create CameraUpdateFactory.newLatLng(location.toLatLng())
            }
        }

        val updates = ArrayList<CameraUpdateSource>()
        updates.add(cameraUpdate)
        if (::googleMap.isInitialized) {
            // Zoom is read only when the map exists; for example at zoom 15 the place update is
            // followed by zoomTo(10), while before the map exists only the place update is sent.
            if (googleMap.cameraPosition.zoom > 10.0f) {
                updates.add(CameraUpdateSource.create { CameraUpdateFactory.zoomTo(10.0f) })
            }
        }
        enqueueCameraUpdate(*updates.toTypedArray())
    }

    override fun setMyLocationVisible(visible: Boolean) {
        // PERMISSION_GRANTED is 0, so the bitwise and is 0 when at least one permission is granted
        if (checkSelfPermission(requireContext(), permission.ACCESS_FINE_LOCATION) and
            checkSelfPermission(requireContext(), permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // Before the map exists the request is dropped rather than queued, so callers must
            // repeat it after initialization.
            if (::googleMap.isInitialized) {
                googleMap.isMyLocationEnabled = visible
            }
        } else {
            Logger.warn("Can not enableMapLocation()")
        }
    }

    override fun setOnMapMoveListener(onMapMoveListener: () -> Unit) {
        dispatchAction(MapAction.CameraMoveAction(onMapMoveListener))
    }

    override fun initialize(context: Context, onInitializationComplete: (MapView) -> Unit) {
        Logger.log("initialize()")
        // The callback runs later, when the map is ready; until then every action goes to the
        // queue.
        this.getMapAsync {
            onMapReady(onInitializationComplete, it)
        }
    }

    override fun setOnLocationClickListener(onLocationClickListener: StoreClickListener) {
        this.locationClickListener = onLocationClickListener
    }

    override fun showStore(store: StoreLocation) {
        enqueueCameraUpdate(CameraUpdateSource.create {
            // Centers on the store at a fixed zoom of 10, whatever the current zoom.
            return@create CameraUpdateFactory.newLatLngZoom(LatLng(store.latitude, store.longitude), 10.0f)
        })
    }
}
