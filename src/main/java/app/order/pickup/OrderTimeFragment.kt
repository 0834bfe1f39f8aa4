/*
 * Abstract fragment for choosing whether an order is wanted as soon as possible or at a later
 * time; subclasses supply the store, delivery mode, delivery address, an advance-only flag and a
 * reset hook. In onStart the TimeSlotPresenter is attached and initialized with the store and
 * mode, and it answers through the TimeSlotView callbacks that fill the time and day adapters and
 * toggle loading and errors; onStop detaches it. The view binding exists only between onCreateView
 * and onDestroyView, which also swaps in a fresh presenter and clears the ready flags. The proceed
 * and continue buttons hand the chosen time to the presenter, with null meaning as soon as
 * possible.
 */
package app.order.pickup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.format.AddressFormatter
import api.client.NavActions
import app.common.AppUtils
import app.common.MapLauncher
import app.delivery2.GeoLocation
import app.store.getStoreSchedule
import app.common.getDeliveryModeLabel
import app.common.getFormattedAddress
import app.common.isDeliveryType
import app.common.isOpenAt
import app.db.migrations.DateFormats
import app.delivery2.FulfillmentMode
import app.dialogs.LoadingDialog
import app.model.store.DeliveryAddress
import app.util.toLegacyDate
import app.dialogs.DialogHelper
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import com.seltatix.apps.stock.views.home.order.SelectStoreTab
import com.seltatix.drabelio.core.api.DeliveryMode
import com.zipscene.mobile.sns.R
import ui.binding.OrderTimingBinding
import java.time.LocalDate
import java.util.ArrayList
import java.util.Date

/**
 * A [Fragment] subclass for the "Order Time" screen.
 * allows the user to select the time for the current order
 *
 */

abstract class OrderTimeFragment : Fragment(), TimeSlotView {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding : OrderTimingBinding? = null

    abstract fun getStore(): Store
    abstract fun resetSelection()
    abstract fun getDeliveryMode(): DeliveryMode?
    abstract fun getDeliveryAddress(): DeliveryAddress?
    abstract fun isAdvanceOnly(): Boolean

    /**
     * Throws NullPointerException if read outside the view's lifetime, for example from a
     * presenter callback after onDestroyView.
     */
    val getBinding: OrderTimingBinding
        get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = OrderTimingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // A new view loads its own schedule, so its spinners are filled again.
        presenter = TimeSlotPresenter()
        // Clearing both flags makes selection events from the next view's spinner refill be
        // ignored until the new data has settled.
        timeReady = false
        dayReady = false
    }

    override fun onStart() {
        super.onStart()
        // The view is attached before initialize so that callbacks made during initialization
        // reach this fragment.
        presenter.attachView(this)
        // The delivery mode must be a non-null FulfillmentMode here, otherwise the cast throws.
        presenter.initialize(getStore(), getDeliveryMode() as FulfillmentMode)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    private var selectedDay: LocalDate? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUi()
    }

    private var presenter = TimeSlotPresenter()
    /**
     * Created by hideSpinner; showTimes must not run before it, or this lateinit property throws.
     */
    private lateinit var timeAdapter: TimeSpinnerAdapter
    /**
     * Created by clearSchedule, which has to run before showDates for the same reason.
     */
    private lateinit var dayAdapter: DayAdapter

    override fun showTimes(storeWorkingHours: List<Date>) {
        // The spinner goes back to its first position before the contents change, but only when
        // there is a new list.
        if (storeWorkingHours.isNotEmpty()) {
            getBinding.timeSpinner.setSelection(0)
        }

        timeAdapter.clear()
        timeAdapter.addAll(storeWorkingHours)
        timeAdapter.notifyDataSetChanged()
        // The flag is raised 100 ms later, so selection events fired by the refill itself are not
        // taken as a user choice; with no view, nothing is posted and the flag stays false.
        view?.postDelayed({ timeReady = true }, 100)
    }

    override fun showSchedule(storeSchedule: StoreSchedule) {

        // Checked against the store's local time, and the as-soon-as-possible option is enabled
        // only while open.
        val isStoreOpen =
                storeSchedule.isOpenAt(getStore().localDateTime.toLegacyDate())
        getBinding.timeSelectionAsapContainer.isEnabled =
                isStoreOpen
    }

    override fun hideSpinner() {
        // Installs a fresh empty adapter on the spinner, replacing whatever times it held.
        timeAdapter = TimeSpinnerAdapter(context, R.layout.drabelio_spinner_item, ArrayList())
        timeAdapter.setDropDownViewResource(R.layout.drabelio_spinner_item)
        getBinding.timeSpinner.adapter = timeAdapter
    }

    override fun showDates(storeWorkingDays: List<LocalDate>) {
        // Becomes today's date when the list contains it, otherwise null.
        selectedDay = storeWorkingDays.firstOrNull { LocalDate.now() == it }
        dayAdapter.clear()
        dayAdapter.addAll(storeWorkingDays)
        dayAdapter.notifyDataSetChanged()
        view?.postDelayed({ dayReady = true }, 100)
    }

    override fun showError() {
        DialogHelper.showDialog(null,
                getString(R.string.storeScheduleError))
    }

    override fun showLoading() {
        LoadingDialog.showLoading(requireActivity(),
                getString(R.string.pleaseWait))
    }

    override fun hideLoading() {
        LoadingDialog.dismissCurrent()
    }

    override fun clearTimes() {
        AppUtils.configureWindow(requireActivity())
    }

    override fun clearSchedule() {
        // The cast throws if the fragment has no context at this point.
        dayAdapter = DayAdapter(context as Context, R.layout.drabelio_spinner_item,
                ArrayList<LocalDate>())
        dayAdapter.setDropDownViewResource(R.layout.drabelio_spinner_item)
    }

    private var timeReady = false
    private var dayReady = false

    private val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            onSpinnerSelected()
        }

        override fun onNothingSelected(parent: AdapterView<*>) {

        }
    }

    private fun onSpinnerSelected() {
        // Only after both lists have loaded does a spinner pick switch the choice to later.
        if (timeReady && dayReady) {
            getBinding.timeSelectionAsapCheckbox.isChecked = false
            getBinding.timeSelectionLaterCheckbox.isChecked = true
        }
    }

    private fun setTimeWanted() {
        // A checked as-soon-as-possible box sends null; otherwise the spinner item is sent, which
        // is null when the spinner is empty.
        val selectedTime: Date? = if (getBinding.timeSelectionAsapCheckbox.isChecked) {
            null
        } else {
            getBinding.timeSpinner.selectedItem as Date?
        }

        presenter.setTimeWanted(selectedTime)
    }

    private fun bindUi() {
        resetSelection()

        getBinding.deliveryType.text = getDeliveryMode()?.getDeliveryModeLabel(resources)
        // Delivery and dispatch show the customer's formatted address, which is null when none is
        // set; other modes show the store's address.
        getBinding.deliveryAddressBtn.text =
                when (getDeliveryMode()) {
                    FulfillmentMode.DELIVERY, FulfillmentMode.DISPATCH ->
                        getDeliveryAddress()?.let { AddressFormatter.format(it) }
                    else -> getStore().getFormattedAddress()
                }

        getBinding.timeSelectionAsapCheckbox.isChecked = true
        getBinding.timeSelectionLaterCheckbox.isChecked = false

        if (isAdvanceOnly()) {
            getBinding.timeSelectionAsapCheckbox.isChecked = true
            getBinding.timeSelectionLaterCheckbox.isChecked = false
        }

        val store = getStore()
        // A missing schedule for this mode counts as closed.
        val isStoreOpen = store.getStoreSchedule(getDeliveryMode())?.let {
            it.isOpenAt(getStore().localDateTime.toLegacyDate())
        } ?: false

        if (!isStoreOpen) {
            getBinding.timeSelectionAsapContainer.isEnabled = false

            // Shows when the store reopens, formatted like 9:00 AM; if there is no next day or
            // start time, the label keeps its layout state.
            getStore().getStoreSchedule(getDeliveryMode())?.nextAvailableDay?.startTime?.let {
                DateFormats.forPattern("h:mm a").format(it)
            }?.let {
                getBinding.orderTimingLabel.visibility = View.VISIBLE
                getBinding.orderTimingLabel.text =
                    getString(R.string.order_timing_location_closed_untill_pill, it)
            }
        }

        // Closed or advance-only stores override the default and force the later option.
        if (store.isAdvanceOnly || !isStoreOpen) {
            getBinding.timeSelectionAsapCheckbox.isChecked = false
            getBinding.timeSelectionLaterCheckbox.isChecked = true
        }

        // The two containers act as a radio pair, changing state only when the tapped option is
        // not already checked; while disabled because the store is closed, this container gets no
        // clicks.
        getBinding.timeSelectionAsapContainer.setOnClickListener {
            if (!getBinding.timeSelectionAsapCheckbox.isChecked) {
                getBinding.timeSelectionAsapCheckbox.isChecked = true
                getBinding.timeSelectionLaterCheckbox.isChecked = false
            }
        }

        getBinding.timeSelectionLaterContainer.setOnClickListener {
            if (!getBinding.timeSelectionLaterCheckbox.isChecked) {
                getBinding.timeSelectionAsapCheckbox.isChecked = false
                getBinding.timeSelectionLaterCheckbox.isChecked = true
            }
        }

        getBinding.timeSpinner.onItemSelectedListener = itemSelectedListener

        // Both buttons commit the same selection.
        getBinding.proceedButton.setOnClickListener {
            setTimeWanted()
        }

        getBinding.continueCta.setOnClickListener {
            setTimeWanted()
        }

        // For delivery-type modes the tap does nothing; otherwise the store's location opens in a
        // maps app.
        getBinding.deliveryAddressBtn.setOnClickListener { view ->
            if (getDeliveryMode()?.isDeliveryType() == true) return@setOnClickListener
            MapLauncher.openInMaps(requireActivity(),
                    GeoLocation(getStore().latitude, getStore().longitude),
                    getStore().name)
        }

        getBinding.switchToDeliveryCta.setOnClickListener {
            val navController = findNavController()
            navController.navigate(NavActions.changeBasketStoreAction().apply {
                // Offers the opposite tab: delivery or dispatch leads to carry-out, and any other
                // mode leads to delivery.
                handOffMode = when (getDeliveryMode()) {
                    FulfillmentMode.DELIVERY, FulfillmentMode.DISPATCH ->
                        SelectStoreTab.CarryOut
                    else -> SelectStoreTab.Delivery
                }
            })
        }
    }
}
