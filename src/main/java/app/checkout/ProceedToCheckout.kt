/*
 * Navigation event to checkout carrying the basket and its user state.
 */
package app.checkout

import com.seltatix.DrabeLioCoreSDK.Models.Basket

data class ProceedToCheckout(
  val basket: Basket,
  val userState: BasketUserState,
) : Navigation()
