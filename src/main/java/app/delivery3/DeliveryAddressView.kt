package app.delivery3

import app.model.store.DeliveryAddress

/**
 * Shows a list of [DeliveryAddress]es.
 */
interface DeliveryAddressView {

    /**
     * Show a failure based on the given [Throwable].
     *
     * @param throwable the [Throwable] that represents the failure.
     */
    fun showLoadFailure(throwable: Throwable)

    /**
     * Show an empty state to the user.
     */
    fun showEmptyState()

    /**
     * Show a loading state to the user.
     */
    fun showLoading()

    /**
     * Hide a loading state from the user.
     */
    fun hideLoading()

    /**
     * Show an "Address Selected" state to the user.
     *
     * @param address the address that was selected by the user.
     */
    fun showAddressSelected(address: String)

    /**
     * Shows a list of [DeliveryAddress]es to the user.
     *
     * @param deliveryAddresses the [List] of [DeliveryAddress]'s to show.
     */
    fun showAddresses(deliveryAddresses: List<DeliveryAddress>)

    /**
     * Clears the currently selected address.
     */
    fun clearSelection()

    /**
     * Show an error based on the given [Throwable].
     */
    fun showError(throwable: Throwable)

    /**
     * Called when the search for the store delivering to the selected address has ended, found or not.
     */
    fun onSearchFinished()
}
