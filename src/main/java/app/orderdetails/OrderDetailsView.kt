/*
 * Custom ConstraintLayout that inflates the simple order-details layout into itself and fills it
 * from SimpleOrderDetailsData: delivery mode label, one-line store address, time prefix and time
 * text. The listener setters wrap a Kotlin lambda in a click listener, and passing null clears the
 * listener on the address line or the time button.
 */
package app.orderdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.getDeliveryModeLabel
import app.common.getOrderTimeLabel
import ui.binding.SimpleOrderDetailsBinding

open class OrderDetailsView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * Attached to this view on inflation, so the child views exist once the constructor ends.
	 */
	val binding = SimpleOrderDetailsBinding.inflate(LayoutInflater.from(context), this, true)

	fun setOnStoreAddressClickListener(listener: (() -> Unit)?) {
		if (listener == null) {
			binding.addressLine1.setOnClickListener(null)
		} else {
			binding.addressLine1.setOnClickListener { listener.invoke() }
		}
	}

	fun setOrderDetailsData( orderDetailsData: SimpleOrderDetailsData ){
		binding.deliveryType.text = orderDetailsData.deliveryMode.getDeliveryModeLabel(this.resources)
		val address = orderDetailsData.address
		// Laid out as street, comma, city, comma, then state and zip separated by a space.
		binding.addressLine1.text = "${address.street}, ${address.city}, ${address.state} ${address.zipCode}"
		binding.deliveryTimePrefix.text = orderDetailsData.deliveryMode.getOrderTimeLabel(this.resources)
		binding.deliveryTimeButton.text = orderDetailsData.orderTime
	}

	fun setTimeClickListener(listener: (() -> Unit)?) {
		if( listener == null ) {
			binding.deliveryTimeButton.setOnClickListener(null)
		}else {
			binding.deliveryTimeButton.setOnClickListener { listener.invoke() }
		}
	}
}
