package checkout.cancel

import app.analytics.AnalyticsTracker
import app.util4.BasePresenter
import app.core.BasketManager

class BasketPresenter :
    BasePresenter<BasketView>(),
    BasketPresenterContract {

    /**
     * Tracking comes before clear() because it reads the basket's totals and id. With no basket,
     * nothing is tracked but the basket is still cleared and the view still goes home.
     */
    override fun clearBasket() {
        val basket = BasketManager.getInstance().basket
        basket?.apply {
            AnalyticsTracker.trackCancelOrder(products.sumOf { it.quantity }, total, basketId)
        }

        BasketManager.getInstance().clear()

        requireView().goHome()
    }

    /**
     * Shows the cancel order dialog when on the menu or basket screen
     * @return whether the dialog was shown
     */
    override fun tryCancelOrder(): Boolean {
        if (requireView().isOnMenuOrBasket()) {
            // The basket is cleared only through the dialog's confirm action, never directly here.
            requireView().showCancelOrderDialog(::clearBasket)
            return true
        }
        return false
    }
}
