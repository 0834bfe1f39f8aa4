/*
 * Holds what OrderDetailsView shows; private storeName still counts in equals, hashCode and
 * toString.
 */
package app.orderdetails

import app.model.store.Address2
import com.seltatix.drabelio.core.api.DeliveryMode

data class SimpleOrderDetailsData(
	val deliveryMode: DeliveryMode,
	private val storeName: String,
	val address: Address2,
	val orderTime: String
)
