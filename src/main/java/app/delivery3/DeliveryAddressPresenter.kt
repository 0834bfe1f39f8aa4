package app.delivery3

import app.delivery2.FulfillmentMode
import app.delivery2.GeoLocation
import android.text.TextUtils
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode
import rx.subscriptions.CompositeSubscription
import logging.Logger
import app.place.Place
import rx.schedulers.Schedulers
import rx.Single
import rx.SingleSubscriber
import rx.Subscription
import util.collections.Cache
import rx.android.schedulers.AndroidSchedulers
import app.model.store.DeliveryAddress
import app.model.store.Location2
import repository.DeliveryAddressSource
import user.UserRepository

/**
 * Presents a list of [DeliveryAddress]es.
 *
 * Retrieves, de-dupes and stores those addresses.
 *
 */
abstract class DeliveryAddressPresenter {

    /**
     * Holds no saved addresses and no selection by default, which is the state stored before any
     * load starts.
     */
    data class DeliveryState(
        val savedDeliveryAddresses: List<DeliveryAddress> = emptyList(),
        val selectedDeliveryAddress: DeliveryAddress? = null
    )

    companion object {

        /**
         * Every address saved through selectAddress uses this mode.
         */
        private val defaultDeliveryMode: DeliveryMode = FulfillmentMode.DISPATCH

    }

    protected abstract fun getAddressConfig(): UserRepository
    protected abstract fun getAddressSource(): DeliveryAddressSource

    /**
     * Any call that reaches the view before attachView throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var view: DeliveryAddressView
    private val deliveryCache: Cache<DeliveryState> = Cache()
    protected val disposables = CompositeSubscription()

    /**
     * Retrieves the last known delivery state.
     *
     * @return the [DeliveryState].
     */
    fun getDeliveryState(): DeliveryState {
        return deliveryCache.data
    }

    /**
     * Maps [DeliveryAddress]'s.
     *
     * @param deliveryAddress the [DeliveryAddress] to map.
     * @return the locally unique key for [DeliveryAddress].
     */
    protected abstract fun getAddressKey(deliveryAddress: DeliveryAddress): String

    /**
     * Saves the given [DeliveryAddress], with [DeliveryMode] and [Location2].
     *
     * @param selectedDeliveryAddress the [DeliveryAddress] to save.
     * @param deliveryMode            the [DeliveryMode] to save the address with.
     * @param location                the [Location2] to save the address at.
     */
    protected abstract fun saveAddress(
        selectedDeliveryAddress: DeliveryAddress,
        deliveryMode: DeliveryMode,
        location: Location2?
    )

    private fun loadSavedAddresses() {
        val deliveryAddressesSingle: Subscription = Single.create { emitter: SingleSubscriber<in List<DeliveryAddress>> -> dedupeAddresses(emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoadingState() }
            .doAfterTerminate { hideLoadingState() }
            .subscribe(object : SingleSubscriber<List<DeliveryAddress>>() {
                override fun onSuccess(value: List<DeliveryAddress>) {
                    // Replaces any earlier state, so a previously selected address is dropped
                    // here.
                    deliveryCache.put(DeliveryState(value))
                    if (value.isEmpty()) {
                        view.showEmptyState()
                    } else {
                        view.showAddresses(value)
                    }
                }

                override fun onError(error: Throwable) {
                    view.showError(error)
                }
            })

        disposables.add(deliveryAddressesSingle)
    }

    private fun dedupeAddresses(emitter: SingleSubscriber<in List<DeliveryAddress>>) {
        // Skips reading the source when the subscriber has already gone.
        if (!emitter.isUnsubscribed) {
            try {
                // distinctBy keeps the first address for each key and keeps list order.
                emitter.onSuccess(getAddressSource().list()
                    .distinctBy { getAddressKey(it) })
            } catch (throwable: Throwable) {
                // Errors from the source or from getAddressKey are logged, then shown through
                // view.showError.
                Logger.e(throwable)
                emitter.onError(throwable)
            }

        }
    }

    private fun showLoadingState() {
        view.showLoading()
    }

    private fun hideLoadingState() {
        view.hideLoading()
    }

    fun attachView(view: DeliveryAddressView) {
        this.view = view
    }

    fun detachView() {
        // Callbacks still delivered after detaching go to a view that ignores them instead of a
        // stale one.
        this.view = NoOpDeliveryAddressView
        disposables.clear()
    }

    fun onPlaceMappingFailed(place: Place) {
        view.showLoadFailure(
            IllegalStateException("Failed to map place($place) to DeliveryAddress.")
        )
    }

    fun loadAddresses() {
        // The empty state is stored before loading, so repeat calls during a load return here too,
        // and a failed load is not retried.
        if (deliveryCache.hasValue()) return
        deliveryCache.put(DeliveryState())
        if (getAddressConfig().isSignedIn()) {
            loadSavedAddresses()
        } else {
            view.showEmptyState()
        }
    }

    /**
     * Saves a [DeliveryAddress] with the default [DeliveryMode].
     *
     * @param address  the [DeliveryAddress] to save.
     * @param location the location to save the [DeliveryAddress] at.
     */
    fun selectAddress(
        address: DeliveryAddress,
        location: Location2? = null
    ) {
        // The snapshot moves the building into the street line before saving.
        saveAddress(DeliveryAddressSnapshot(address), defaultDeliveryMode, location)
    }

    /**
     * Builds a new state only; the cache is left unchanged.
     */
    fun withSelectedAddress(deliveryAddress: DeliveryAddress?): DeliveryState {
        // The selection goes first so it wins over a saved address with the same key: selected A
        // with key k, saved [B (key k), C] gives [A, C]. A null selection yields just the saved
        // list.
        val purgedAddresses = listOf(deliveryAddress)
            .plus(deliveryCache.data.savedDeliveryAddresses)
            .filterNotNull()
            .distinctBy { getAddressKey(it) }

        return DeliveryState(purgedAddresses, deliveryAddress)
    }

    /**
     * Formats the given [DeliveryAddress].
     *
     * @param deliveryAddress the [DeliveryAddress] to format.
     * @return the formatted [DeliveryAddress].
     */
    protected fun formatAddress(deliveryAddress: DeliveryAddress?): String {
        // Blank parts are skipped: building "", street "1 Main St", city "Springfield", zip
        // "12345" gives "1 Main St, Springfield, 12345".
        if (deliveryAddress == null) {
            return ""
        }

        val addressLines = ArrayList<String>()

        if (!TextUtils.isEmpty(deliveryAddress.building)) {
            addressLines.add(deliveryAddress.building)
        }
        if (!TextUtils.isEmpty(deliveryAddress.streetAddress)) {
            addressLines.add(deliveryAddress.streetAddress)
        }
        if (!TextUtils.isEmpty(deliveryAddress.city)) {
            addressLines.add(deliveryAddress.city)
        }
        if (!TextUtils.isEmpty(deliveryAddress.zipCode)) {
            addressLines.add(deliveryAddress.zipCode)
        }
        return TextUtils.join(", ", addressLines)
    }

    /**
     * Copies the address data, moving the building
     * into the street address.
     */
    class DeliveryAddressSnapshot(deliveryAddress: DeliveryAddress) : DeliveryAddress {

        /**
         * Cleared so formatAddress does not print the building twice.
         */
        override val building: String = ""
        /**
         * An empty building leaves a leading space, e.g. " 1 Main St".
         */
        override val streetAddress: String = deliveryAddress.building + " " + deliveryAddress.streetAddress
        override val city: String = deliveryAddress.city
        override val zipCode: String = deliveryAddress.zipCode
        override val specialInstructions: String = deliveryAddress.specialInstructions
        override val phoneNumber: String = deliveryAddress.phoneNumber

        override val id: Long = deliveryAddress.id

    }

    /**
     * Given a location and retail stores, find the retail store closest to that location
     *
     * @param location the location to measure from
     * @param stores list of [Store] to compare against
     * @param <T>    type of [Store]
     * @return closest [Store] to the given [Location2], or null if there are no stores
     */
    protected open fun <T : Store> findNearestStore(
        location: Location2,
        stores: List<T>
    ): T? {

        val myLocation = GeoLocation(location.latitude, location.longitude)
        val storeAndLocations: MutableList<Pair<T, GeoLocation>> = ArrayList(stores.size)
        for (store in stores) {
            val storeLocation = GeoLocation(store.latitude, store.longitude)
            storeAndLocations.add(Pair(store, storeLocation))
        }
        // Null for an empty store list; on equal distances the earlier store wins.
        val nearestStoreAndLocation = storeAndLocations.minByOrNull { myLocation.distance(it.second) }
        return nearestStoreAndLocation?.first

    }

}
