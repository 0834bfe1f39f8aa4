/*
 * Fills one dashboard row from a recent order and wires its buttons and headers to a
 * ReorderDashboardHandler. bind() is the entry point: it sets the contact line, dine-in stall,
 * texts and first product, then calls bindActions, and last the curbside and pickup header setups,
 * which ask TripManager for a mode. The phone label's text is state shared with callStore(), which
 * dials whatever number bind() last placed there.
 */
package app.orders

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.db.migrations.AppContext
import ui.binding.OrderDashboardItemBindingBase
import checkout.CheckoutDeliveryMode
import com.seltatix.apps.stock.views.home.order.dashboard.ReorderDashboardHandler
import com.seltatix.apps.stock.views.order.recent.RecentOrderTimeFormatter
import com.seltatix.apps.stock.views.order.recent.RecentOrderWrapper
import com.zipscene.mobile.sns.R
import app.common.getDeliveryModeLabel
import app.common.hasMultipleItems
import app.common.isNotEmptyOrNull
import app.common.setUpLinearRecyclerView
import orders.recent.deliveryMode
import orders.recent.fullAddress
import orders.recent.isCanceled
import orders.recent.isDeliveryMode
import orders.recent.isFinished
import orders.recent.isFinishedOrCanceled
import trips.TripManager

class RecentOrderViewHolder(
    private val binding: OrderDashboardItemBindingBase
) : RecyclerView.ViewHolder(binding.root) {

    private fun callStore() {
        try {
            // The dialed number is the label text, so it is the driver's phone for tracked
            // deliveries and the store's phone otherwise. startActivity throws when no app can
            // dial, and that or any other exception is swallowed, so the tap does nothing.
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${binding.actionLabel.text}"))
            binding.root.context.startActivity(callIntent)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Visibility, text and listener are all reset on every call, so a recycled row never keeps a
     * previous order's button state.
     */
    private fun bindButton(button: TextView, @StringRes textRes: Int, clickListener: () -> Unit, isButtonVisible: Boolean) {
        button.visibility = if (isButtonVisible) View.VISIBLE else View.GONE
        button.setText(textRes)
        button.setOnClickListener {
            (clickListener)()
        }
    }

    private fun bindActions(orderWrapper: RecentOrderWrapper, reorderItemListener: ReorderDashboardHandler) {
        val recentOrder = orderWrapper.recentOrder

        // Modify and cancel follow the same rule: the order must be editable and neither finished
        // nor canceled.
        val canModifyOrder = recentOrder.isEditable && !recentOrder.isFinishedOrCanceled()
        val canCancelOrder = recentOrder.isEditable && !recentOrder.isFinishedOrCanceled()

        binding.actionLabel.setOnClickListener {
            callStore()
        }
        // The reorder button is always shown, whatever the order's state.
        bindButton(binding.recentOrderMainCta, R.string.orderAgain, reorderItemListener::reorderRequested, true)
        bindButton(binding.recentOrderSecondaryCta, R.string.orderModifyOrder, reorderItemListener::modifyOrder, canModifyOrder)
        bindButton(binding.buttonCancelOrder, R.string.orderCancelOrder, reorderItemListener::cancelOrder, canCancelOrder)
    }

    private fun setupCurbsideHeader(orderWrapper: RecentOrderWrapper, reorderItemListener: ReorderDashboardHandler) {
        val curbsideHeader = binding.curbsideHeader
        // Needs all three: the wrapper is the last curbside order, the order is still open, and
        // its mode is Curbside.
        val isCurbsideEligible =
                orderWrapper.isLastCurbsideOrder &&
                !orderWrapper.recentOrder.isFinishedOrCanceled() &&
                orderWrapper.recentOrder.deliveryMode() == CheckoutDeliveryMode.Curbside

        curbsideHeader.visibility = if (isCurbsideEligible) View.VISIBLE else View.GONE
        if (isCurbsideEligible) {
            curbsideHeader.onCompleteTrip = {
                reorderItemListener.completeTrip(orderWrapper.recentOrder)
            }
            curbsideHeader.onStartTracking = reorderItemListener::startTrackingCurbsideOrder
            // resolveCurbsideOrderState shows on-my-way for an active untracked trip; otherwise it
            // shows call-store with the store phone.
            curbsideHeader.setup(TripManager.resolveCurbsideOrderState(orderWrapper.recentOrder))
        }
    }

    private fun setupPickupHeader(orderWrapper: RecentOrderWrapper, reorderItemListener: ReorderDashboardHandler) {
        val pickupHeader = binding.pickupHeader
        // Unlike the curbside header, this does not require the last-order flag, so every open
        // pickup order shows it.
        val isPickupEligible =
                !orderWrapper.recentOrder.isFinishedOrCanceled() &&
                orderWrapper.recentOrder.deliveryMode() == CheckoutDeliveryMode.Pickup

        pickupHeader.visibility = if (isPickupEligible) View.VISIBLE else View.GONE
        if (isPickupEligible) {
            pickupHeader.onCompleteTrip = {
                reorderItemListener.completeTrip(orderWrapper.recentOrder)
            }
            pickupHeader.onStartTracking = reorderItemListener::startTrackingCurbsideOrder
            pickupHeader.setup(TripManager.resolvePickupOrderState(orderWrapper.recentOrder))
        }
    }

    fun bind(orderWrapper: RecentOrderWrapper, reorderItemListener: ReorderDashboardHandler) {
        val recentOrder = orderWrapper.recentOrder
        val deliveryStatus = orderWrapper.deliveryStatus
        // A delivery with a known status shows the driver's name and phone; anything else hides
        // the driver line and shows the store phone, or empty text when there is no store.
        if (recentOrder.isDeliveryMode() && deliveryStatus != null) {
            binding.textDriverName.apply {
                visibility = if (deliveryStatus.driverName.isNotEmptyOrNull()) View.VISIBLE else View.GONE
            }
            binding.textDriverName.text = binding.root.context.getString(R.string.order_driver_name, deliveryStatus.driverName)
            binding.actionLabel.text = deliveryStatus.driverPhoneNumber
        } else {
            binding.textDriverName.apply {
                visibility = View.GONE
            }
            binding.actionLabel.text = recentOrder.store?.phone ?: ""
        }

        // This must follow both branches above, because it reads the text they just set; empty
        // text hides both the icon and the label.
        val isPhoneVisible = binding.actionLabel.text.toString().isNotEmptyOrNull()
        binding.phoneIcon.visibility = if (isPhoneVisible) View.VISIBLE else View.GONE
        binding.actionLabel.visibility = if (isPhoneVisible) View.VISIBLE else View.GONE

        // The carhop icon and spot appear only for dine-in orders that are neither finished nor
        // canceled.
        if (recentOrder.isFinishedOrCanceled() || recentOrder.deliveryMode() != CheckoutDeliveryMode.DineIn) {
            binding.carhopIcon.visibility = View.GONE
            binding.carhopSpotNumber.visibility = View.GONE
        } else {
            binding.carhopIcon.visibility = View.VISIBLE
            binding.carhopSpotNumber.visibility = View.VISIBLE

            // Dine-in orders carry the stall number in a custom field
            val stallCustomField = recentOrder.customFields.find {
                it.scope == "dineinordersonly" && it.label == "Stall #"
            }
            // Clearing the text when no field matches keeps a recycled row from showing a previous
            // order's stall.
            if (stallCustomField != null) {
                binding.carhopSpotNumber.text = stallCustomField.value
            } else {
                binding.carhopSpotNumber.text = ""
            }
        }

        bindActions(orderWrapper, reorderItemListener)
        binding.viewModel = reorderItemListener
        binding.orderTitle.text = CheckoutDeliveryMode.fromString(recentOrder.deliveryMode).deliveryModeType.getDeliveryModeLabel(AppContext.context.resources)

        binding.orderStatus.text = recentOrder.status
        binding.orderSubtitle.text = RecentOrderTimeFormatter.formatTime(AppContext.context, recentOrder)
        binding.underlinedLabelOne.text = recentOrder.fullAddress()

        // Only the product at index 0 goes to the nested list; an order with no products yields an
        // empty list.
        binding.listOrderProducts.setUpLinearRecyclerView(OrderProductsAdapter(recentOrder.orderProducts.filterIndexed { index, _ -> index == 0 }), 1)

        binding.orderOtherProductsCount.text = AppContext.context.resources.getQuantityString(R.plurals.orderMoreItems, recentOrder.orderProducts.size - 1, recentOrder.orderProducts.size - 1)
        // This field shows the order total, not a per-product price.
        binding.orderFirstProductPrice.text = AppContext.context.getString(R.string.order_cost_format, recentOrder.total)
        binding.orderOtherProductsCount.visibility = if (recentOrder.orderProducts.hasMultipleItems()) View.VISIBLE else View.GONE

        // The status is grey once the order is finished and red in every other state.
        binding.orderStatus.setTextColor(binding.root.context.getColor(if (recentOrder.isFinished()) R.color.secondary_dark_grey_color else R.color.primary_red_color))
        binding.orderSubtitle.visibility = if (recentOrder.isCanceled()) View.GONE else View.VISIBLE

        // The headers are set up last; each one hides itself when the order is not eligible.
        setupCurbsideHeader(orderWrapper, reorderItemListener)
        setupPickupHeader(orderWrapper, reorderItemListener)
    }

    companion object Factory {
        @JvmStatic
        fun create(parent: ViewGroup): RecentOrderViewHolder {
            // The row is inflated without attaching it to the parent, leaving the RecyclerView to
            // add it.
            return RecentOrderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_reorder_order_view, parent, false))
        }
    }
}
