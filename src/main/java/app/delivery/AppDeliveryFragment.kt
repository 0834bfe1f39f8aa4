/*
 * Provides the delivery-address screen by plugging a delivery-mode autocomplete search and
 * DeliveryAddressPresenter into the base fragment. It then hands the chosen store and address to
 * an enclosing DeliveryHost.
 */
package app.delivery

import android.os.Bundle
import android.view.View

import com.zipscene.mobile.sns.R

import app.common.findHost
import app.data.GeocoderMode
import app.delivery3.DeliveryAddressFragment
import app.location.LocationAutocompleteFragment
import app.model.store.DeliveryAddress
import app.model.store.Place

class AppDeliveryFragment : DeliveryAddressFragment() {
    companion object {}

    /**
     * Built on first access. It is a separate object from the controllers that
     * createSearchController returns, because that method builds a new one on each call.
     */
    private val presenter2 by lazy {
        buildSearchPresenter()
    }

    private fun buildSearchPresenter(): LocationAutocompleteFragment {
        return LocationAutocompleteFragment.create(getString(R.string.app_delivery_autocomplete_hint), GeocoderMode.Delivery, GeocoderMode.ForceSearch)
    }

    private fun getPresenter(): LocationAutocompleteFragment {
        return presenter2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first call here builds the lazy instance, and the hint is set on that instance.
        getPresenter().setHint(getString(R.string.app_delivery_autocomplete_hint))
    }

    override fun createSearchController(): LocationAutocompleteFragment {
        return buildSearchPresenter()
    }

    override fun createPresenter(): DeliveryAddressPresenter {
        return DeliveryAddressPresenter()
    }

    fun onDeliveryAddressSelected(store: Place, deliveryAddress: DeliveryAddress) {
        // Throws IllegalStateException when findHost finds no DeliveryHost.
        val host = findHost(DeliveryHost::class.java) ?: throw IllegalStateException("No parent as DeliveryHost")
        host.showDeliveryAddress(store, deliveryAddress)
    }
}
