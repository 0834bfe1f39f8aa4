package app.delivery3

import app.model.store.DeliveryAddress

/**
 * A [DeliveryAddressView] that ignores all calls.
 */
object NoOpDeliveryAddressView : DeliveryAddressView {

    /**
     * Installed by detachView, so every method here must stay empty and free of side effects.
     */
    override fun showLoadFailure(throwable: Throwable) {
        //no-op
    }

    override fun showEmptyState() {
        //no-op
    }

    override fun showLoading() {
        //no-op
    }

    override fun showAddressSelected(address: String) {
        //no-op
    }

    override fun showAddresses(deliveryAddresses: List<DeliveryAddress>) {
        //no-op
    }

    override fun hideLoading() {
        //no-op
    }

    override fun clearSelection() {
        //no-op
    }

    override fun showError(throwable: Throwable) {
        //no-op
    }

    override fun onSearchFinished() {
        //no-op
    }

}
