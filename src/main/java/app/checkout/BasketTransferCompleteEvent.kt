package app.checkout

import com.seltatix.DrabeLioCoreSDK.Models.Basket

/**
 * By default there is no time change and no product is reported as not transferred.
 */
data class BasketTransferCompleteEvent(
  val newBasket: Basket,
  val timeChanged: Boolean = false,
  val notTransferredProducts: List<String> = listOf()
) : Navigation()

/** The name the view model and the screens use for BasketTransferCompleteEvent. */
typealias BasketTransferComplete = BasketTransferCompleteEvent
