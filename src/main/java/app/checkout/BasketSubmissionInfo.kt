/*
 * Groups a phone number with an optional guest profile and an optional new delivery address.
 */
package app.checkout

import app.model.store.DeliveryAddress
import app.model.store.UserProfile

data class BasketSubmissionInfo(
  val phoneNumber: String,
  val guestUser: UserProfile?,
  val updatedDeliveryAddress: DeliveryAddress?,
)
