/*
 * Navigation event after a successful time update, with the basket and its user state.
 */
package app.checkout

import com.seltatix.DrabeLioCoreSDK.Models.Basket

data class TimeUpdateSuccess(
  val basket: Basket,
  val userState: BasketUserState,
) : Navigation()
