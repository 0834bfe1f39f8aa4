/*
 * Shows the details of one store: name, address, phone, offered fulfillment modes, today's hours,
 * a weekly hours list per mode, a map marker and the distance from the user. In onCreate the
 * fragment asks StoreDetailViewModel to load the store from the navigation arguments and passes
 * events from the activity-scoped StartOrderViewModel to DashboardNavigator. onViewCreated then
 * observes the view model's store, schedules, loading and error values. The store observer binds
 * the info and click actions. The schedules observer binds today's hours and the hours list, but
 * only while a store value is present. Both paths end in bindOrderAheadState, so the availability
 * message and the order button show the last state applied. The map marker comes from the
 * navigation arguments, not from the loaded store.
 */
package com.seltatix.apps.stock.views.store.detail

import android.location.Location
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.common.MapLauncher
import app.common.getTodaySchedule
import app.common.toLatLng
import app.delivery2.FulfillmentMode
import app.dialogs.DialogHelper
import app.dialogs.LoadingDialog
import handoff.StoreHandOffMode
import app.common.isOpenAt
import app.util.toLegacyDate
import location.LocationProvider
import logging.Logger
import app.map.MapView
import app.map.MapViewProvider
import app.model.store.Address2
import app.ui.setViewVisible
import app.ui2.ActivityMessages
import app.util2.PhoneDialer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import com.seltatix.apps.stock.views.dashboard.DashboardNavigator
import com.seltatix.apps.stock.views.dashboard.DashboardRequest
import com.seltatix.apps.stock.views.dashboard.StartOrderViewModel
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import dashboard.createDashboardConfig
import javax.inject.Inject
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar.FRIDAY
import java.util.Calendar.MONDAY
import java.util.Calendar.SATURDAY
import java.util.Calendar.SUNDAY
import java.util.Calendar.THURSDAY
import java.util.Calendar.TUESDAY
import java.util.Calendar.WEDNESDAY
import java.util.Locale

class StoreDetailFragment : StoreDetailBaseFragment() {
	private val navArgs: StoreDetailArgs by navArgs()
	private val storeViewModel: StoreDetailViewModel by viewModels()
	private val dashboardViewModel: StartOrderViewModel by activityViewModels()
	/**
	 * Assigned in initMap during onViewCreated; the initialize callback reads it through
	 * showStoreOnMap.
	 */
	private lateinit var mapView: MapView
	/**
	 * Assigned in onViewCreated before the schedules observer is registered; bindHours writes into
	 * it.
	 */
	private lateinit var hoursAdapter: StoreHoursAdapter
	/**
	 * Set only inside loadUserLocation; showMilesAway runs only after that assignment succeeds, so
	 * it never reads it unset.
	 */
	private lateinit var userLocation: Location

	// The screen's views, looked up in the fragment's view (valid between onViewCreated and onDestroyView).
	private val tv_title: TextView get() = requireView().findViewById(R.id.tv_title)
	private val tv_address: TextView get() = requireView().findViewById(R.id.tv_address)
	private val rl_phone: RelativeLayout get() = requireView().findViewById(R.id.rl_phone)
	private val tv_call: TextView get() = requireView().findViewById(R.id.tv_call)
	private val iv_fav: ImageView get() = requireView().findViewById(R.id.iv_fav)
	private val milesAwayTextView: TextView get() = requireView().findViewById(R.id.milesAwayTextView)
	private val textDivider: View get() = requireView().findViewById(R.id.textDivider)
	private val tv_today_hours: TextView get() = requireView().findViewById(R.id.tv_today_hours)
	private val tv_availability_message: TextView get() = requireView().findViewById(R.id.tv_availability_message)
	private val locationPrimaryCTA: Button get() = requireView().findViewById(R.id.locationPrimaryCTA)
	private val offersDeliveryContainer: TextView get() = requireView().findViewById(R.id.offersDeliveryContainer)
	private val offersDriveThroughContainer: TextView get() = requireView().findViewById(R.id.offersDriveThroughContainer)
	private val offersTakeoutContainer: TextView get() = requireView().findViewById(R.id.offersTakeoutContainer)
	private val offersCurbsideContainer: TextView get() = requireView().findViewById(R.id.offersCurbsideContainer)
	private val offersCarhopContainer: TextView get() = requireView().findViewById(R.id.offersCarhopContainer)
	private val store_hours: RecyclerView get() = requireView().findViewById(R.id.store_hours)

	//region FRAGMENT
	@Inject
	lateinit var mapViewFactory: MapViewProvider

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		lifecycle.addObserver(
			DashboardConfigFragmentHelper(
				this,
				createDashboardConfig {
					setTitle(getString(R.string.location_detail))
					setHasToolbar(true)
					setHasBottomBar(false)
				})
		)

		if (context != null) {
			// Loading starts in onCreate rather than per view, so a recreated view observes the
			// view model's existing results instead of loading again.
			storeViewModel.loadStore(navArgs)
		}

		// Observed with the fragment as owner, so the observer lasts as long as the fragment, not
		// just its view. Only a non-null result from consume() is handed to DashboardNavigator.
		dashboardViewModel.events.observe(this) { event ->
			event.consume()?.let {
				DashboardNavigator.handleEvent(requireActivity(), findNavController(), it)
			}
		}

		// track only for the first create, not recreate
		if (savedInstanceState == null) {
			navArgs.storeWrapper?.store?.let { AnalyticsTracker.trackLocationDetails(it) }
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return inflater.inflate(R.layout.fragment_store_detail, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initMap()
		// Null store values are ignored; each non-null store rebinds every field and replaces the
		// click listeners.
		storeViewModel.store.observe(viewLifecycleOwner) { store ->
			if (store != null)
				bindStore(store)
		}
		hoursAdapter = StoreHoursAdapter(requireActivity())
		store_hours.adapter = hoursAdapter
		store_hours.layoutManager = LinearLayoutManager(requireContext())

		storeViewModel.schedules.observe(viewLifecycleOwner) { schedules ->
			val store = storeViewModel.store.value
			if (store != null)
				bindSchedules(store, schedules)
		}

		storeViewModel.loading.observe(viewLifecycleOwner) {
			if (it) {
				// The loading dialog is shown with an empty message and dismissed when loading
				// turns false.
				LoadingDialog.showLoading(requireActivity(), "")
			} else {
				LoadingDialog.dismissCurrent()
			}
		}
		storeViewModel.error.observe(viewLifecycleOwner) {
			// An error event is handled at most once; a null from consume() ends the callback.
			val event = it.consume() ?: return@observe
			// FailedToFindStore, CanNotFindStore, Loading and any unlisted state show a
			// non-cancelable error dialog whose OK button navigates up. Placeholder and Idle show
			// plain dialogs, and FailedToLoadStoreHours shows a message, so the screen stays open
			// in those cases.
			when {
				event is StoreDetailState.FailedToFindStore -> {
					DialogHelper.showDialog(
						requireActivity(),
						getString(R.string.internal_application_error),
						positiveButtonText = getString(R.string.confirmationOkay),
						positiveListener = { dialog, _ ->
							findNavController().navigateUp()
						},
						isCancelable = false
					)
				}
				event is StoreDetailState.Placeholder -> {
					DialogHelper.showDialog(
						requireActivity(),
						getString(R.string.single_favorite_store_is_required),
						positiveButtonText = getString(R.string.confirmationOkay)
					)
				}
				event is StoreDetailState.FailedToLoadStoreHours -> {
					ActivityMessages.showMessage(
						requireActivity(),
						getString(R.string.failed_to_load_store_hours)
					)
				}
				event == StoreDetailState.Idle -> {
					DialogHelper.showDialog(
						requireActivity(),
						getString(R.string.signup_to_make_store_favorite)
					)
				}
				event is StoreDetailState.CanNotFindStore || event == StoreDetailState.Loading -> {
					// Records a non-fatal exception whose message carries the event's string form
					// before showing the dialog.
					FirebaseCrashlytics.getInstance().recordException(IllegalStateException("event($event) happened"))
					DialogHelper.showDialog(
						requireActivity(),
						getString(R.string.internal_application_error),
						positiveButtonText = getString(R.string.confirmationOkay),
						positiveListener = { dialog, _ ->
							findNavController().navigateUp()
						},
						isCancelable = false
					)
				}
				else -> {
					FirebaseCrashlytics.getInstance().recordException(IllegalStateException("event($event) happened"))
					DialogHelper.showDialog(
						requireActivity(),
						getString(R.string.internal_application_error),
						positiveButtonText = getString(R.string.confirmationOkay),
						positiveListener = { dialog, _ ->
							findNavController().navigateUp()
						},
						isCancelable = false
					)
				}
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
	//endregion

	private fun initMap() {
		// The map fragment goes into the R.id.map container through the child fragment manager;
		// using replace keeps a recreated view from stacking a second map fragment.
		mapView = mapViewFactory.getMapView()
		mapView.initialize(requireContext()) {
			showStoreOnMap()
		}

		childFragmentManager.beginTransaction()
			.replace(R.id.map, mapView.getFragment())
			.commit()

	}

	private fun showStoreOnMap() {
		// If the arguments carry no store wrapper or store, the map stays empty.
		navArgs.storeWrapper?.store?.let {
			mapView.setStores(listOf(it))
			mapView.showStore(it)
		}
	}

	private fun bindStore(store: Store) {
		// bindStoreInfo runs before bindOrderAheadState, so the offer rows are set before the
		// order button and message are decided.
		bindStoreInfo(store)
		loadUserLocation(store)
		bindFavorite(store.isFavorite)
		bindOrderAheadState(store)

		// The listeners capture this store instance; a later store value replaces them with
		// listeners bound to the new one.
		iv_fav.setOnClickListener {
			toggleFavorite(store)
		}
		tv_address.setOnClickListener {
			openAddressInMaps(store)
		}
		rl_phone.setOnClickListener {
			dialStorePhone(store)
		}
		locationPrimaryCTA.setOnClickListener {
			openStoreDashboard(store)
		}
		tv_call.setOnClickListener {
			dialStorePhone(store)
		}
	}

	//region BIND INFO
	private fun bindStoreInfo(store: Store) {
		tv_title.text = store.name
		tv_address.text = formatAddress(store)

		val spannableString = SpannableString(store.getPhone())
		// The underline spans the whole phone string; an empty phone gives a zero-length span.
		spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
		tv_call.text = spannableString

		// The delivery row shows when the store supports either delivery or dispatch.
		offersDeliveryContainer.setViewVisible(store.isSupportsDelivery || store.isSupportsDispatch)
		offersDriveThroughContainer.setViewVisible(store.isSupportDriveThru)
		offersTakeoutContainer.setViewVisible(store.isSupportsPickup)
		offersCurbsideContainer.setViewVisible(store.isSupportsCurbside)
		// The carhop row follows dine-in support.
		offersCarhopContainer.setViewVisible(store.isSupportsDineIn)
	}

	private fun bindSchedules(store: Store, schedulesInfo: List<DeliveryOption>) {
		// An empty message or the literal text "null" counts as no message. Any other message
		// hides the order button and shows the fixed no-online-ordering string, not the message
		// itself.
		if (TextUtils.isEmpty(store.availabilityMessage) || store.availabilityMessage == "null") {
			if (store.isSupportsOrderAhead) {
				tv_availability_message.visibility = View.GONE

				// Only the pickup option drives today's hours and the order button; with no pickup
				// option both keep whatever state they already had.
				val pickupSchedule = schedulesInfo.firstOrNull { it.deliveryMode == FulfillmentMode.PICKUP }
				if (pickupSchedule != null) {
					if (!pickupSchedule.isOpen) {
						tv_today_hours.text = resources.getString(R.string.store_detail_store_hours_closed)
						locationPrimaryCTA.visibility = View.GONE
					} else {
						val storeSchedule = pickupSchedule.storeSchedule
						if (storeSchedule != null) {
							val schedule = storeSchedule as StoreSchedule
							// Openness is checked at the store's local time, so the order button
							// shows only while pickup is open right now.
							val isOpen = schedule.isOpenAt(store.localDateTime.toLegacyDate())
							bindTodayHours(store, schedule)
							locationPrimaryCTA.visibility = if (isOpen) View.VISIBLE else View.GONE
						}
					}
				}
				// Runs after the button may have been made visible, so a temporarily unavailable
				// store still ends with the button hidden.
				bindOrderAheadState(store)
			} else {
				showOrderAheadUnavailable()
			}
		} else {
			locationPrimaryCTA.visibility = View.GONE
			tv_availability_message.text = resources.getString(
				R.string.store_detail_store_no_online_ordering
			)
			tv_availability_message.visibility = View.VISIBLE
		}

		// The weekly hours list is built in every branch, even when online ordering is off.
		bindHours(schedulesInfo, store)
	}

	private fun bindTodayHours(store: Store, schedule: StoreSchedule) {
		// The open branch shows the closing time in US "h:mm a" form; for example, an end time of
		// 21:30 is shown as "9:30 PM".
		if (schedule.isOpenAt(store.localDateTime.toLegacyDate())) {
			val simpleDateFormat = SimpleDateFormat("h:mm a", Locale.US)
			val closes = simpleDateFormat.format(schedule.getTodaySchedule().endTime)
			val hoursTxt = resources
				.getString(R.string.store_detail_today_store_schedule_format, closes)
			tv_today_hours.text = hoursTxt
		} else {
			tv_today_hours.text = resources
				.getString(R.string.store_detail_store_hours_closed)
		}
	}

	private fun bindHours(schedulesInfo: List<DeliveryOption>, store: Store) {
		// The pickup option, if present, serves as the fallback schedule for any mode whose own
		// schedule is missing.
		val businessSchedule = schedulesInfo.firstOrNull { it.deliveryMode == FulfillmentMode.PICKUP }
		val isSupportsPickup = store.isSupportsPickup
		val isSupportsCurb = store.isSupportsCurbside
		val isSupportsDelivery = store.isSupportsDelivery
		val isSupportsDispatch = store.isSupportsDispatch
		val isSupportsDineIn = store.isSupportsDineIn
		val isSupportsDriveThru = store.isSupportDriveThru
		val storeSchedulesInfo = mutableListOf<DaySchedule>()

		fun addSchedule(
			isSupports: Boolean,
			store: Store,
			scheduleInfo: DeliveryOption,
			businessSchedule: DeliveryOption?,
			storeSchedulesInfo: MutableList<DaySchedule>
		) {
			// A mode adds a row only if the store supports it and its option or the pickup option
			// carries a schedule; otherwise it is skipped silently.
			if (isSupports) {
				if (scheduleInfo.storeSchedule != null || businessSchedule?.storeSchedule != null) {
					val daySchedule = buildDaySchedule(scheduleInfo, store, businessSchedule)
					if (daySchedule != null)
						storeSchedulesInfo.add(daySchedule)
				}
			}
		}

		// Rows follow the order of the options list, one per matching option, so a mode listed
		// twice gets two rows. Modes not named below add nothing.
		for (scheduleInfo in schedulesInfo) {
			when (scheduleInfo.deliveryMode) {
				FulfillmentMode.PICKUP -> addSchedule(isSupportsPickup, store, scheduleInfo, businessSchedule, storeSchedulesInfo)
				FulfillmentMode.CURBSIDE -> addSchedule(isSupportsCurb, store, scheduleInfo, businessSchedule, storeSchedulesInfo)
				FulfillmentMode.DELIVERY -> addSchedule(isSupportsDelivery, store, scheduleInfo, businessSchedule, storeSchedulesInfo)
				FulfillmentMode.DISPATCH -> addSchedule(isSupportsDispatch, store, scheduleInfo, businessSchedule, storeSchedulesInfo)
				FulfillmentMode.DINEIN -> addSchedule(isSupportsDineIn, store, scheduleInfo, businessSchedule, storeSchedulesInfo)
				FulfillmentMode.DRIVE_THRU -> addSchedule(isSupportsDriveThru, store, scheduleInfo, businessSchedule, storeSchedulesInfo)
				else -> {
				}
			}
		}

		hoursAdapter.addSchedules(storeSchedulesInfo)
	}

	private fun buildDaySchedule(scheduleInfo: DeliveryOption, store: Store, businessSchedule: DeliveryOption?): DaySchedule? {
		// Delivery and dispatch share one label, so a store offering both shows two rows with the
		// same title.
		val label = when (scheduleInfo.deliveryMode) {
			FulfillmentMode.PICKUP -> getString(R.string.store_detail_pickup_hours)
			FulfillmentMode.DELIVERY,
			FulfillmentMode.DISPATCH -> getString(R.string.store_detail_delivery_hours)
			FulfillmentMode.CURBSIDE -> getString(R.string.store_detail_curbside_pickup_hours)
			FulfillmentMode.DINEIN -> getString(R.string.store_detail_carhop_dinein_hours)
			FulfillmentMode.DRIVE_THRU -> getString(R.string.store_detail_drive_thru_hours)
			else -> getString(R.string.store_detail_unknown_hours)
		}

		// Days are added Monday through Sunday and null days are skipped, each keyed by its
		// Calendar constant. For example, a schedule with only Saturday and Sunday set yields two
		// pairs, SATURDAY then SUNDAY.
		fun buildDaySchedules(storeSchedule: StoreSchedule): List<Pair<Int, StartEndTime>> {
			val daySchedules = mutableListOf<Pair<Int, StartEndTime>>()
			storeSchedule.monday?.let {
				daySchedules.add(Pair(MONDAY, it))
			}
			storeSchedule.tuesday?.let {
				daySchedules.add(Pair(TUESDAY, it))
			}
			storeSchedule.wednesday?.let {
				daySchedules.add(Pair(WEDNESDAY, it))
			}
			storeSchedule.thursday?.let {
				daySchedules.add(Pair(THURSDAY, it))
			}
			storeSchedule.friday?.let {
				daySchedules.add(Pair(FRIDAY, it))
			}
			storeSchedule.saturday?.let {
				daySchedules.add(Pair(SATURDAY, it))
			}
			storeSchedule.sunday?.let {
				daySchedules.add(Pair(SUNDAY, it))
			}
			return daySchedules
		}

		val storeSchedule = scheduleInfo.storeSchedule
		if (storeSchedule != null) {
			val daySchedules = buildDaySchedules(storeSchedule as StoreSchedule)

			Logger.log("Prepare Store Schedule ${scheduleInfo.deliveryMode} (${daySchedules.size})")
			// An option whose schedule exists but has every day null gives no row; the pickup
			// fallback applies only when the option's schedule object itself is null.
			if (daySchedules.isNotEmpty()) {
				return DaySchedule(label, daySchedules)
			}
		} else {
			// Reached only when this option has no schedule. Coming from addSchedule, that means
			// the pickup option's schedule is non-null, so the cast below has a value to work
			// with.
			val isNotEmptyStoreSchedule = (scheduleInfo.deliveryMode == FulfillmentMode.PICKUP && store.isSupportsPickup)
					|| (scheduleInfo.deliveryMode == FulfillmentMode.DELIVERY && store.isSupportsDelivery)
					|| (scheduleInfo.deliveryMode == FulfillmentMode.DISPATCH && store.isSupportsDispatch)
					|| (scheduleInfo.deliveryMode == FulfillmentMode.DRIVE_THRU && store.isSupportDriveThru)
					|| (scheduleInfo.deliveryMode == FulfillmentMode.CURBSIDE && store.isSupportsCurbside)
					|| (scheduleInfo.deliveryMode == FulfillmentMode.DINEIN && store.isSupportsDineIn)
			if (isNotEmptyStoreSchedule && businessSchedule != null) {
				Logger.log("Empty Store Schedule for ${scheduleInfo.deliveryMode}, loaded Business Hours")
				val daySchedules = buildDaySchedules(businessSchedule.storeSchedule as StoreSchedule)
				// The fallback row is returned without checking for days, so it may hold an empty
				// day list.
				return DaySchedule(label, daySchedules)
			}
		}

		return null
	}

	private fun bindFavorite(isFavorite: Boolean) {
		// The filled icon marks a favorite; it changes only when a new store value reaches
		// bindStore.
		if (isFavorite) {
			iv_fav.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_favorite_filled, null))
		} else {
			iv_fav.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_favorite_empty, null))
		}
	}

	/**
	 * bindStore runs this, and bindSchedules runs it again on each schedules update, so the
	 * temporarily-unavailable state set here is kept after the schedules are bound.
	 */
	private fun bindOrderAheadState(store: Store) {
		if (store.isSupportsOrderAhead) {
			if (!store.isAvailable) {// temporary unavailable
				locationPrimaryCTA.visibility = View.GONE
				tv_availability_message.text = getString(R.string.ordering_ahead_temporarily_unavailable)
				tv_availability_message.visibility = View.VISIBLE
			}
		} else {
			showOrderAheadUnavailable()
		}
	}

	//endregion

	private fun showOrderAheadUnavailable() {
		// Shared by bindSchedules and bindOrderAheadState so that both apply the same
		// hidden-button and message state.
		locationPrimaryCTA.visibility = View.GONE
		tv_availability_message.text = getString(R.string.ordering_ahead_unavailable)
		tv_availability_message.visibility = View.VISIBLE
	}

	private fun formatAddress(store: Store, address: Address2 = store.address): String {
		// A non-empty cross street selects the longer format, which takes it as a fifth argument
		// after street, city, state and zip code.
		return if (TextUtils.isEmpty(store.crossStreet)) {
			requireContext().getString(
				R.string.location_search_store_address_format,
				address.street,
				address.city,
				address.state,
				address.zipCode
			)
		} else {
			requireContext().getString(
				R.string.location_search_store_address_with_cross_street_format,
				address.street,
				address.city,
				address.state,
				address.zipCode,
				store.crossStreet
			)
		}
	}

	private fun showMilesAway(store: Store) {
		// The distance comes from the store's own calculation and is placed in the format string
		// as returned.
		val miles = store.milesToLocation(userLocation)
		milesAwayTextView.text = resources.getString(R.string.store_detail_miles_away_format, miles)
		milesAwayTextView.visibility = View.VISIBLE
	}

	//region ACTIONS
	private fun toggleFavorite(store: Store) {
		// The icon is not changed here; it is redrawn when the store observer delivers an updated
		// store.
		storeViewModel.toggleFavorite(store)
	}

	private fun openStoreDashboard(store: Store) {
		// The delivery mode comes from DashboardNavigator.findDeliveryMode. Events this request
		// produces reach DashboardNavigator through the events observer set up in onCreate.
		dashboardViewModel.startOrderRequest(DashboardRequest(StoreHandOffMode(store, DashboardNavigator.findDeliveryMode(store))))
	}

	private fun dialStorePhone(store: Store) {
		val phoneNum = store.getPhone()
		// An empty phone number shows a message instead of opening the dialer.
		if (phoneNum.isNotEmpty()) {
			PhoneDialer.dial(activity, phoneNum)
		} else {
			val phoneNotAvailableMessage = getString(R.string.store_detail_phone_num_not_available)
			ActivityMessages.showMessage(activity, phoneNotAvailableMessage)
		}
	}

	private fun openAddressInMaps(store: Store) {
		// Opens an external map at the store's coordinates, labelled with the store name.
		MapLauncher.openInMaps(
			requireContext(),
			store.location.toLatLng(),
			store.name
		)
	}
	//endregion

	//region LOCATION
	fun loadUserLocation(store: Store) {
		// The work starts only once the fragment is resumed, and each bindStore call starts a new
		// lookup. The scope belongs to the fragment, not to its view.
		lifecycleScope.launchWhenResumed {
			withContext(Dispatchers.IO) {
				try {
					// The RxJava result is awaited by blocking on the IO thread; an empty source
					// makes first() throw.
					userLocation = LocationProvider(requireContext()).getLastLocation().toBlocking().first()
					withContext(Dispatchers.Main) {
						showMilesAway(store)
					}
				} catch (exception: Throwable) {
					withContext(Dispatchers.Main) {
						milesAwayTextView.visibility = View.GONE
						textDivider.visibility = View.GONE
					}
				}
			}
		}
	}
	//endregion
}
