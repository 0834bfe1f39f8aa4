/*
 * Carries the failed basket transfer so callers can inspect its result.
 */
package checkout

import com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer

class BasketTransferException(
    val basketTransfer: BasketTransfer
) : Throwable("Basket transfer failed.") {
}
