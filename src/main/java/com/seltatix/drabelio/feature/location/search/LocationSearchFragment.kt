/*
 * Runs a store search screen that pairs a tabbed pager of store lists with a map and a place
 * autocomplete field. LocationSearchViewModel holds the page setup and store data; onCreate
 * initializes it with the subclass's pagesProvider, createInitialState and viewModelReducer.
 * Observers set up in onViewCreated rebuild the tabs from pagesSetup and push the current page's
 * stores onto the map from pagesData. Searching the visible map area, picking a place, centering
 * on the device or receiving the device location each replace the Nearby page with area criteria
 * through viewModel.updatePage. The location permission result and the last known location feed
 * that same Nearby page.
 */
package com.seltatix.drabelio.feature.location.search

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.toolkit.views.EmptyStateView
import app.dialogs.LoadingDialog
import app.theme.isPermissionGranted
import criteria.ActiveStoresCriteria
import criteria.AllStoresCriteria
import criteria.AreaCriteria
import app.delivery2.GeoLocation
import app.geo.SquareArea
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.min
import app.location2.ListItem
import app.location2.LocationSearchPageFragment
import app.location2.LocationSearchSetup
import app.location2.LocationsPage
import app.location2.PageName
import app.location2.PagesSetup
import logging.Logger
import app.map.MapFragmentFactory
import app.map.MapFragmentHost
import app.map.MapView
import app.map.MapViewProvider
import app.map.StoreClickListener
import app.map.StoreListener
import app.ui2.ActivityMessages
import app.model.store.Location2
import app.model.store.LocationPredicate
import app.model.store.StoreCriteria
import app.model.store.Place as StoreLocation
import app.model.store.UserProfile
import androidx.navigation.fragment.NavHostFragment
import app.util.PermissionObserver
import location.LocationProvider
import api.client.EmptyCriteria
import app.place.AppRegion
import app.place.Place
import app.place.Region
import app.place.expandBy
import app.place.includeLocation
import app.result.Optional
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import trips.TrackingManager
import app.util2.ErrorMessages
import androidx.core.app.NotificationManagerCompat
import com.zipscene.mobile.sns.R
import binding.LocationCardBinding
import binding.LocationSearchMapBinding

/**
 * Subclasses must supply pagesProvider and mapPresenter, and may override the renderers, page
 * titles, reducer and initial state.
 */
abstract class LocationSearchFragment() : LocationSearchFragmentBase() {
    /**
     * Scoped to this fragment, so it outlives view recreation while the fragment instance stays
     * alive.
     */
    val viewModel by viewModels<LocationSearchViewModel>()
    abstract val pagesProvider: LocationSearchSetup

    /**
     * The default reducer returns the pages setup unchanged and ignores the user profile; onCreate
     * hands it to viewModel.initialize.
     */
    open val viewModelReducer: (PagesSetup, Optional<UserProfile>) -> PagesSetup get() = { pagesSetup, _ -> pagesSetup }

    abstract val mapPresenter: StoreListener

    /**
     * The default renderer draws nothing; subclasses override it to fill the empty state.
     */
    open val emptyStateRenderer: (EmptyStateView, ListItem.NoStoresViewItem, StoreListener) -> Unit
        get() = { _, _, _ -> }
    /**
     * The default renderer leaves the store card binding untouched.
     */
    open val tabViewRenderer: (LocationCardBinding, ListItem.StoreItem, StoreListener) -> Unit
        get() = { _, _, _ -> }

    /**
     * Tab labels pass true for multiplePagesVisible, while the single title shown for a one-page
     * setup passes false; the default ignores the flag and returns the enum name.
     */
    open fun getPageTitle(pageName: PageName, multiplePagesVisible: Boolean): String = pageName.name

    /** Called once the search screen's views are set up and shown. */
    open fun onSearchDisplayed() {}

    /**
     * By default the screen starts with one Nearby page that covers defaultArea.
     */
    open fun createInitialState(): PagesSetup {
        return PagesSetup(nationwidePage)
    }
    @Inject
    lateinit var mapViewFactory: MapViewProvider

    @Inject
    lateinit var autoCompleteViewFactory: MapFragmentFactory

    @Inject
    lateinit var permissionsRepository: PermissionObserver

    /**
     * Registered in onAttach, so it exists before requestLocationPermission or any later lifecycle
     * step can launch it.
     */
    private lateinit var locationPermissionRequest: ActivityResultLauncher<Array<String>>

    private lateinit var binding: LocationSearchMapBinding
    private lateinit var autoCompleteView: MapFragmentHost
    private lateinit var mapView: MapView
    private lateinit var adapter: LocationSearchPagerAdapter
    /**
     * Set to the last store passed to onStoreSelected.
     */
    private var selectedStore: StoreLocation? = null

    /**
     * Holds the location lookups. onDestroyView clears it so their callbacks can't reach a binding
     * whose view is gone.
     */
    private val disposables = CompositeSubscription()

    /**
     * Needs both fine and coarse permission, so a coarse-only grant returns false here and
     * enableLocationIfGranted skips loading the location.
     */
    fun hasLocationPermission(): Boolean {
        return requireActivity().isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                && requireActivity().isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * If the helper already reports permission, this follows the same path as a granted request;
     * otherwise the system dialog opens and the callback registered in onAttach handles the
     * answer.
     */
    fun requestLocationPermission() {
        if (LocationSettingsHelper.hasLocationPermission(requireActivity())) {
            startLocationTrackingIfPermitted()
            locationPermissionGranted()
        } else {
            // request permission
            locationPermissionRequest.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    /**
     * Hides the button until the map moves again or a Recents or Favorites page is selected.
     */
    open fun onSearchThisAreaClicked() {
        searchOnFocusedArea()
        binding.searchThisAreaButton.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Every requested permission key is reported to the repository whether or not it was
        // granted. Either fine or coarse access leads to the same tracking start and location
        // load. If neither is granted, the settings dialog opens.
        locationPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissionsRepository.notifyPermissionsChanged(*permissions.keys.toTypedArray())
            when {
                permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                    startLocationTrackingIfPermitted()
                    locationPermissionGranted()
                }
                permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                    startLocationTrackingIfPermitted()
                    locationPermissionGranted()
                }
                else -> LocationSettingsHelper.showSettingsDialog(requireActivity())
            }
        }
    }

    /**
     * Each page fragment attached as a child gets mapPresenter, including pages the pager
     * recreates.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is LocationSearchPageFragment) {
            childFragment.submitItems(mapPresenter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.log("onCreate($savedInstanceState)")
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the view model is ready when the observers attach.
        viewModel.initialize(pagesProvider, createInitialState(), viewModelReducer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach the root to the
        // container.
        binding = LocationSearchMapBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logger.log("onSaveInstanceState($outState)")
        super.onSaveInstanceState(outState)
    }

    /**
     * setupPagerAndTabs must run before observeTabs, which writes adapter.items on the lateinit
     * adapter. The map is set up before the view model observers, so the first pagesData delivery
     * can already reach it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.log("onViewCreated($view, $savedInstanceState)")
        super.onViewCreated(view, savedInstanceState)
        setupPagerAndTabs()
        setupMap()
        setupAutoComplete()
        enableLocationIfGranted()
        observeTabs()
        observeViewModel()
        onSearchDisplayed()
    }

    override fun onDestroyView() {
        // clear() unsubscribes the current lookups but keeps the composite usable, so the next
        // view can add new ones.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        Logger.log("onViewStateRestored($savedInstanceState)")
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Tracking starts only when notifications are enabled and the current user has opted into
     * push. A null current user gives false, so nothing starts.
     */
    private fun startLocationTrackingIfPermitted() {
        val canStart = NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled() &&
                (viewModel.currentUser?.pushNotificationSubscription == true)
        if (canStart) {
            Logger.log("Radar GT | LocationSearch | Start tracking with foreground permission when app is started")
            TrackingManager.startTracking()
        }
    }

    private fun enableLocationIfGranted() {
        if (hasLocationPermission()) {
            startLocationTrackingIfPermitted()
            loadUserLocation()
        }
    }

    private fun setupPagerAndTabs() {
        adapter = LocationSearchPagerAdapter(this, pagesProvider)
        // Keeps up to three pages on each side of the current one alive, so swiping between tabs
        // does not rebuild their lists.
        binding.pager.offscreenPageLimit = 3
        binding.pager.adapter = adapter

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the tab strip in step with swiping. Landing on Recents or Favorites shows the
            // search-this-area button.
            override fun onPageSelected(position: Int) {
                binding.tabs.selectTab(binding.tabs.getTabAt(position))
                val pageName = viewModel.pagesSetupValue.pages[position].pageName
                if (pageName == PageName.Recents || pageName == PageName.Favorites) {
                    binding.searchThisAreaButton.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Choosing a tab moves the pager and redraws the map for that page. When the pager
            // callback selects the matching tab, the setCurrentItem call here targets the page
            // already shown.
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.pager.setCurrentItem(tab.position, true)
                onPageSelected(viewModel.pagesSetupValue.pages[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.searchThisAreaButton.setOnClickListener { onSearchThisAreaClicked() }
        binding.mapFab.setOnClickListener { centerOnUserLocation() }
    }

    private fun setupMap() {
        mapView = mapViewFactory.getMapView()
        // The callback runs once the map finishes loading asynchronously; onMapReady then draws
        // any store data that arrived first.
        mapView.initialize(requireContext()) {
            onMapReady()
        }
        mapView.setOnMapMoveListener {
            Logger.log("initMap()::mapMoved... make searchThisAreaButton visible")
            binding.searchThisAreaButton.visibility = View.VISIBLE
        }
        mapView.setOnLocationClickListener(object : StoreClickListener {
            override fun onStoreClicked(store: StoreLocation) {
                // The store is cast to Store because onStoreSelected and the details screen take
                // that type.
                onStoreSelected(store as Store)
            }
        })
        val fragmentView = mapView.getFragment()
        // Puts the map fragment in mapContainer, replacing whatever occupied it.
        childFragmentManager.beginTransaction().replace(R.id.mapContainer, fragmentView).commit()
    }

    private fun setupAutoComplete() {
        // Created only once per fragment instance, so a recreated view reuses the same
        // autocomplete host and only its listener is set again.
        if (!::autoCompleteView.isInitialized) {
            autoCompleteView = autoCompleteViewFactory.create(requireContext())
        }

        autoCompleteView.setPlaceSelectionListener(object : MapFragmentHost.PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                this@LocationSearchFragment.onPlaceSelected(place)
            }
        })

        val fragment = autoCompleteView.getFragment()
        // Skips the transaction when the fragment is still added from an earlier view.
        if (!fragment.isAdded) {
            childFragmentManager.beginTransaction().replace(R.id.searchContainer, fragment).commit()
        }
    }

    private fun observeViewModel() {
        // Each event is consumed once, so observing again after view recreation does not repeat
        // the dismissal and back navigation.
        viewModel.updateResult.observe(viewLifecycleOwner) { event ->
            event.consume()?.let {
                LoadingDialog.dismissCurrent()
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
        viewModel.errorResult.observe(viewLifecycleOwner) { event ->
            event.consume()?.let {
                showError(it)
            }
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            dispatchLoading(isLoading)
        }
        viewModel.storeResult.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { store ->
                onStoreSelected(store)
            }
        }
        // Any change in the loaded store lists redraws the map for whichever page the pager shows.
        viewModel.pagesData.observe(viewLifecycleOwner) { pagesData ->
            syncStores(pagesData, currentPage, SearchEvent.Observation)
        }
    }

    private fun observeTabs() {
        viewModel.pagesSetup.observe(viewLifecycleOwner) { state ->
            if (state.pages.isEmpty()) {
                binding.tabs.visibility = View.GONE
                binding.titleView.visibility = View.VISIBLE
                binding.titleView.text = getString(R.string.noLocations)
            } else if (state.pages.size == 1) {
                binding.tabs.visibility = View.GONE
                binding.titleView.visibility = View.VISIBLE
                binding.titleView.text = getPageTitle(state.pages.first().pageName, false)
            } else {
                binding.tabs.visibility = View.VISIBLE
                binding.titleView.visibility = View.GONE
            }
            val tabCount = binding.tabs.tabCount
            // Tabs are rebuilt only when the count changes; the adapter below always receives the
            // full list of page names.
            if (state.pages.size != tabCount) {
                binding.tabs.removeAllTabs()
                state.pages.forEach { page ->
                    binding.tabs.addTab(binding.tabs.newTab().setText(getPageTitle(page.pageName, true)))
                }
            }
            // The adapter is refreshed when the pages change.
            adapter.items = state.pages.map { it.pageName }
        }
    }

    private fun loadUserLocation() {
        Logger.log("loadUserLocationIntoNearbyTab()")
        // Takes the first emitted location, reads it on the IO scheduler, fails after 5000 ms and
        // delivers the result on the main thread.
        val observable = LocationProvider(requireContext()).getLastLocation().first()
            .subscribeOn(Schedulers.io())
            .timeout(5000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            observable
                .subscribe(
                    { loc ->
                        Logger.log("loadUserLocationIntoNearbyTab() loaded = $loc updating if default = ${viewModel.pagesSetup.value?.containsNationwidePage()}")

                        // Stores the coordinate in the view model, then replaces the Nearby page
                        // with a square area around that point, widened by the fixed margin.
                        viewModel.pushUserLocation(loc.toCoordinate())
                        viewModel.updatePage(
                            LocationsPage(
                                PageName.Nearby,
                                loc.toCoordinate().toBoundsFromPoint().expandByFixedMargin().boundsToAreaFilter()
                            )
                        )
                    },
                    {
                        // Any failure, timeouts included, clears the stored user location and sets
                        // the Nearby page to EmptyCriteria. toBounds returns null for that
                        // criteria, so the map keeps its region.
                        Logger.error(it, "loadUserLocationIntoNearbyTab() Failed to load location")
                        viewModel.pushUserLocation(null)
                        viewModel.updatePage(LocationsPage(PageName.Nearby, EmptyCriteria))
                    }
                )
        )
    }

    private fun onMapReady() {
        // Redraws stores that arrived before the map loaded, using an empty map when the view
        // model has no data yet.
        mapView.setMyLocationVisible()
        syncStores(viewModel.pagesData.value ?: mapOf(), currentPage, SearchEvent.MapReady)
    }

    private fun centerOnUserLocation() {
        // Unlike loadUserLocation this lookup sets no timeout, and a failure is only logged.
        val observable = LocationProvider(requireContext()).getLastLocation().first()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            observable
                .subscribe(
                    { loc ->
                        mapView.setRegion(
                            loc.toCoordinate().toBoundsFromPoint().expandByFixedMargin()
                        )
                        // Turns the region now shown on the map into the Nearby page's area.
                        searchOnFocusedArea()
                    },
                    { throwable ->
                        Logger.error(throwable, "Failed to load location")
                    }
                )
        )
    }

    private fun onPageSelected(locationsPage: LocationsPage) {
        Logger.log("onPageSelected($locationsPage)")
        // Uses the page from the tab rather than currentPage, so the map follows the tab that was
        // just chosen.
        val data = viewModel.pagesData.value ?: mapOf()
        syncStores(data, locationsPage, SearchEvent.PageSelected)
    }

    /**
     * Shows the page's stores on the map and frames them. If the map hasn't loaded yet, nothing is
     * drawn; onMapReady draws the data later.
     */
    private fun syncStores(
        pagesData: Map<PageName, List<ListItem.StoreItem>>,
        currentPage: LocationsPage,
        syncSource: SearchEvent
    ) {
        Logger.log("syncStoresOnCurrentTabWithMap([data=...], ${currentPage.pageName}, $syncSource) ${::mapView.isInitialized}")
        // The map may not be created yet when data arrives
        if (::mapView.isInitialized) {
            // A page with no entry in the map of store lists shows no markers.
            val stores = (pagesData[currentPage.pageName] ?: listOf()).map { it.store }
            mapView.setStores(stores)
            currentPage.computeBoundsForPage(stores.map { it.toStoreCoordinate() })?.let { region ->
                mapView.setRegion(region)
            }
        }
    }

    private fun onPlaceSelected(place: Place) {
        Logger.log("onPlaceSelected($place)")
        mapView.showPlace(place)
        // With the map visible, the area to search is the region shown after showPlace. Otherwise
        // the place's own region is used, or a region built from its location and the constant
        // 32186.8 when it has none.
        if (isMapVisible) {
            searchOnFocusedArea()
        } else {
            val region = place.region ?: AppRegion(place.location, 32186.8)
            searchInArea(region.toSquareArea())
        }
    }

    /**
     * Shows the store on the map and asks the presenter to open its details. It also runs for
     * stores that the view model delivers through storeResult.
     */
    private fun onStoreSelected(store: Store) {
        selectedStore = store
        mapView.showStore(store)
        mapPresenter.onOpenDetails(store)
    }

    /**
     * The permission answer can arrive before setupMap has run, hence the isInitialized check;
     * loading the location does not depend on the map.
     */
    private fun locationPermissionGranted() {
        Logger.log("locationPermissionGranted()")
        if (::mapView.isInitialized) {
            mapView.setMyLocationVisible()
        }
        loadUserLocation()
    }

    /**
     * Replaces the Nearby page with an area search, then jumps to the first tab.
     */
    private fun searchInArea(area: LocationPredicate) {
        Logger.log("searchInArea($area)")
        viewModel.updatePage(LocationsPage(PageName.Nearby, area.wrapArea()))
        selectFirstTab()
    }

    private fun searchOnFocusedArea() {
        // Reads the map's current region, so the map must already be set up when this runs.
        Logger.log("searchOnFocusedArea() visibleArea = ${mapView.getRegion()}")
        viewModel.updatePage(
            LocationsPage(PageName.Nearby, mapView.getRegion().boundsToAreaFilter())
        )
        selectFirstTab()
    }

    /**
     * Does nothing when the tab strip is empty.
     */
    protected fun selectFirstTab() {
        if (binding.tabs.tabCount > 0) {
            binding.tabs.selectTab(binding.tabs.getTabAt(0))
        }
    }

    private fun dispatchLoading(isLoading: Boolean) {
        if (isLoading) {
            // Shows the loading dialog with an empty message.
            LoadingDialog.showLoading(requireActivity(), "")
        } else {
            LoadingDialog.dismissCurrent()
        }
    }

    private fun showError(throwable: Throwable) {
        ActivityMessages.showMessage(
            requireActivity(),
            ErrorMessages.getErrorMessage(requireContext(), throwable)
        )
    }

    /**
     * Nearby pages are framed by their search area. Other pages are framed by their markers: none
     * returns null, and one marker gives a point region widened by the fixed margin. Two or more
     * markers are folded into one region and then widened by a share of its size. For a region
     * spanning 2 in latitude and 6 in longitude, expandByProportion passes 0.1 and 0.3 to
     * expandBy.
     */
    private fun LocationsPage.computeBoundsForPage(markers: List<Location2>): Region? =
        if (pageName == PageName.Nearby) {
            criteria.toBounds()
        } else when (markers.size) {
            0 -> null
            1 -> markers[0].toBoundsFromPoint().expandByFixedMargin()
            else -> markers
                .fold(markers[0].toBoundsFromPoint()) { b, p -> b.includeLocation(p) }
                .expandByProportion()
        }

    /**
     * Only area criteria whose area is a SquareArea produce a region. Anything else returns null,
     * and syncStores then leaves the map where it is.
     */
    private fun StoreCriteria.toBounds(): Region? = when {
        this is AreaCriteria && area is SquareArea -> {
            val square = area as SquareArea
            AppRegion(square.southWest, square.northEast)
        }
        else -> null
    }

    /**
     * Decides whether choosing a place searches the visible map region or the place's own region.
     */
    private val isMapVisible: Boolean
        get() = binding.mapContainer.visibility == View.VISIBLE

    /**
     * Clamps the pager index to the last page, so a pager that is ahead of a shorter pages list
     * still maps to a valid page.
     */
    private val currentPage: LocationsPage
        get() = viewModel.pagesSetupValue.pages[min(viewModel.pagesSetupValue.pages.size - 1, binding.pager.currentItem)]

    companion object {
        /**
         * Shared page definitions that subclasses can use to build their pages setup.
         */
        val topPage = LocationsPage(PageName.Recents, ActiveStoresCriteria)
        val bottomPage = LocationsPage(PageName.Favorites, AllStoresCriteria)
        private val defaultArea = SquareArea(GeoLocation(51.208451, -59.226234), GeoLocation(21.639828, -125.237684))
        /**
         * The default page from createInitialState.
         */
        val nationwidePage = LocationsPage(PageName.Nearby, AreaCriteria(defaultArea))

        /**
         * Only used in a log line when the device location arrives.
         */
        private fun PagesSetup.containsNationwidePage() = pages.contains(nationwidePage)
        private fun Location.toCoordinate(): Location2 = GeoLocation(latitude, longitude)
        private fun Region.toSquareArea(): LocationPredicate = SquareArea(northEast, southWest)
        private fun StoreLocation.toStoreCoordinate(): GeoLocation = GeoLocation(latitude, longitude)
        /**
         * Makes a zero-size region at the point; callers widen it before using it as a search area
         * or map frame.
         */
        private fun Location2.toBoundsFromPoint(): AppRegion = AppRegion(this, this)
        private fun LocationPredicate.wrapArea(): AreaCriteria = AreaCriteria(this)
        private fun Region.boundsToAreaFilter(): StoreCriteria = toSquareArea().wrapArea()
        /**
         * Adds the same 0.1 in latitude and longitude whatever the zoom level, unlike
         * expandByProportion, which grows with the region's size.
         */
        private fun Region.expandByFixedMargin(): AppRegion = expandBy(0.1, 0.1)
        private fun Region.expandByProportion(): AppRegion = this.expandBy(
            (northEast.latitude - southWest.latitude) * 0.05,
            (northEast.longitude - southWest.longitude) * 0.05
        )
    }
}
