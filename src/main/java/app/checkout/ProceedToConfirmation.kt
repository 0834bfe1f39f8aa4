/*
 * Navigation event to order confirmation, carrying the store, the placed order, the basket and an
 * optional guest profile.
 */
package app.checkout

import app.model.store.UserProfile
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store

data class ProceedToConfirmation(
  val store: Store,
  val recentOrder: RecentOrder,
  val basket: Basket,
  val guestUser: UserProfile?,
) : Navigation()
