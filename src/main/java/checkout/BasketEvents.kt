package checkout

import basket.navigation.BasketEvent
import com.seltatix.DrabeLioCoreSDK.Models.Product

/** There is no basket (none started, or it was cleared). */
object NoBasketEvent : BasketEvent

/** The hand-off was changed and the basket stays at the same store. */
object HandOffUpdated : BasketEvent

/** The ordering service answered that it is unavailable (error 100503). */
object ServiceUnavailableEvent : BasketEvent

/** The selected gift cards do not cover the amount to pay. */
object InsufficientGiftCardBalanceEvent : BasketEvent

/** A failure to show to the user. */
data class ErrorEvent(val throwable: Throwable) : BasketEvent

/** A message (e.g. from the ordering service) to show to the user. */
data class MessageEvent(val message: String) : BasketEvent

/** The submission details could not be built or the payment result could not be used. */
data class BasketSubmissionInfoError(val throwable: Throwable) : BasketEvent

/** Open the add-product screen for this product (e.g. to choose its required modifiers). */
data class AddProductEvent(val product: Product) : BasketEvent

/** The selected gift cards do not cover the whole order and no other method is selected. */
object GiftCardNotCovered : BasketEvent

/** The card payment of the order was declined. */
object CreditCardPaymentFailure : BasketEvent
