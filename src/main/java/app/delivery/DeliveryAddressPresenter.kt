/*
 * Turns a chosen delivery address into the nearest store that is available and supports the
 * requested fulfillment mode. saveAddress builds one Rx chain with these stages: take the given
 * location or geocode the address text through addressSource; query the store repository around
 * that location; keep available stores that support the mode; pick the nearest. Each stage fails
 * with its own exception carrying the address, and handleError maps each type to a view update.
 * The chain subscribes on the io scheduler, delivers on the main thread and is held in
 * disposables.
 */
package app.delivery

import app.geo.CircleArea

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.drabelio.core.api.DeliveryMode

import criteria.AreaCriteria

import app.delivery3.DeliveryAddressPresenter as BaseDeliveryAddressPresenter

import app.format.AddressFormatter

import app.delivery2.CachePolicy
import app.delivery2.FulfillmentMode

import kotlinx.coroutines.runBlocking

import logging.Logger

import app.model.store.DeliveryAddress
import app.model.store.Location2
import app.model.store.Place

import app.place.PlaceSearchService

import repository.DeliveryAddressSource
import repository.Repository
import user.UserRepository

import rx.schedulers.Schedulers

import rx.Single
import rx.android.schedulers.AndroidSchedulers

import trips.AddressComponent
import trips.RequestParams
import trips.TripFetcher

/**
 * Resolves a selected delivery address to the nearest available store that supports the delivery mode.
 */
class DeliveryAddressPresenter : BaseDeliveryAddressPresenter() {

    /**
     * Geocoder used by geocodeAddress, built with the fixed request parameters shown.
     */
    private val addressSource: PlaceSearchService =
        TripFetcher(RequestParams("US", listOf(AddressComponent.Address, AddressComponent.Intersection)))

    /**
     * The formatted address is both the geocoding query and the text shown in error logs.
     */
    override fun getAddressKey(deliveryAddress: DeliveryAddress): String {
        return AddressFormatter.format(deliveryAddress)
    }

    override fun getAddressSource(): DeliveryAddressSource {
        return DrabeLioApplication.dataComponent().getDeliveryAddressRepository()
    }

    override fun getAddressConfig(): UserRepository {
        return DrabeLioApplication.dataComponent().getUserRepository()
    }

    override fun saveAddress(selectedDeliveryAddress: DeliveryAddress, deliveryMode: DeliveryMode, location: Location2?) {
        Logger.logger.debug("onAddressSelected($selectedDeliveryAddress)")

        // A caller-supplied location skips geocoding; with null, resolveLocation geocodes the
        // address on subscription.
        val locationSingle = location?.let { Single.just(it) } ?: resolveLocation(selectedDeliveryAddress)

        // The success handler casts view to AppDeliveryFragment, so this presenter must be
        // attached to that fragment.
        disposables.add(
            locationSingle
                .flatMap { locationToSearch ->
                    findStoresNear(selectedDeliveryAddress, locationToSearch)
                }
                .map { (locationToSearch, nearbyStores) ->
                    val availableStores = nearbyStores.filter { it.isAvailable }
                    // Example: five nearby stores, three available, one of them supports DELIVERY
                    // gives a one-store list. An empty list is not rejected here and goes on to
                    // the nearest-store step.
                    val availableStoresForMode = availableStores.filter { isStoreAvailableForMode(it, deliveryMode) }
                    locationToSearch to availableStoresForMode
                }
                .flatMap { (locationToSearch, stores) ->
                    resolveNearestStoreOrFail(selectedDeliveryAddress, locationToSearch, stores)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    // Runs after either subscriber callback, so loading is hidden on success and
                    // on failure.
                    view.hideLoading()
                }
                .subscribe({ store ->
                    view.onSearchFinished()
                    (view as AppDeliveryFragment).onDeliveryAddressSelected(store, selectedDeliveryAddress)
                }, { error ->
                    view.onSearchFinished()
                    // Search state is finished before the error is mapped to a view update.
                    handleError(error)
                })
        )
    }

    /**
     * The mode is matched against FulfillmentMode constants. Any other mode lets every store pass,
     * so for such a mode only the availability filter applies.
     */
    private fun isStoreAvailableForMode(store: Store, deliveryMode: DeliveryMode): Boolean {
        return when (deliveryMode) {
            FulfillmentMode.DISPATCH -> store.isSupportsDispatch
            FulfillmentMode.DELIVERY -> store.isSupportsDelivery
            FulfillmentMode.CURBSIDE -> store.isSupportsCurbside
            FulfillmentMode.DRIVE_THRU -> store.isSupportDriveThru
            FulfillmentMode.DINEIN -> store.isSupportsDineIn
            else -> true
        }
    }

    /**
     * The three specific exceptions re-show the address they carry. A store lookup failure also
     * clears the selected address first. Any other error clears the view selection and shows the
     * address held in the delivery state.
     */
    private fun handleError(throwable: Throwable) {
        Logger.logger.warn(throwable, "handleError")
        when (throwable) {
            is AddressResolutionException -> {
                view.showAddressSelected(formatAddress(throwable.address))
            }
            is StoreLookupException -> {
                withSelectedAddress(null)
                view.showAddressSelected(formatAddress(throwable.address))
            }
            is NearestStoreNotFoundException -> {
                view.showAddressSelected(formatAddress(throwable.address))
            }
            else -> {
                view.clearSelection()
                view.showAddressSelected(formatAddress(getDeliveryState().selectedDeliveryAddress))
            }
        }
    }

    /**
     * Wraps the blocking geocode so that it runs on the subscribing thread, the io scheduler in
     * saveAddress. A null result becomes AddressResolutionException. A thrown error is logged and
     * passed on unchanged, so it reaches handleError's fallback branch.
     */
    private fun resolveLocation(
        deliveryAddress: DeliveryAddress
    ): Single<Location2> {
        return Single.create { emitter ->
            try {
                val location = geocodeAddress(deliveryAddress)
                if (location != null) {
                    emitter.onSuccess(location)
                } else {
                    emitter.onError(AddressResolutionException(deliveryAddress))
                }
            } catch (e: Throwable) {
                Logger.logger.error(
                    e,
                    "address = $deliveryAddress " +
                            "comleteAddress = ${getAddressKey(deliveryAddress)}"
                )

                emitter.onError(e)
            }
        }
    }

    fun geocodeAddress(deliveryAddress: DeliveryAddress): Location2? {
        val addressText = getAddressKey(deliveryAddress)
        // A blank key returns null without searching, which resolveLocation turns into
        // AddressResolutionException.
        if (addressText.isBlank()) {
            return null
        }
        return try {
            // Blocks the calling thread until the suspending search completes.
            runBlocking {
                addressSource
                    .searchPlaces(addressText)
            }
        } catch (e: Throwable) {
            Logger.logger.warn(e, "geocodeAddress failed for $addressText")
            // Search errors are logged. A failure, an empty result or a first match without a
            // location all give null. Only the first match is used.
            null
        }?.firstOrNull()?.location
    }

    /**
     * Store source taken from the application's data component on each call.
     */
    protected fun getNearbyStoreRepository(): Repository<Store> {
        return DrabeLioApplication.dataComponent().getStoreRepository()
    }

    private fun findStoresNear(
        selectedDeliveryAddress: DeliveryAddress,
        location: Location2
    ): Single<Pair<Location2, List<Store>>> {
        // The repository is queried when this Single is built, inside the flatMap on the io
        // thread. An empty result fails without a cause, and a thrown error fails with it as
        // cause. Both failures are StoreLookupException.
        return try {
            val storeList = getNearbyStoreRepository().findStores(
                AreaCriteria(CircleArea(location)), CachePolicy.ORIGINAL
            )
            if (storeList.isEmpty()) {
                Single.error(StoreLookupException(selectedDeliveryAddress, location))
            } else {
                Single.just(location to storeList)
            }
        } catch (e: Throwable) {
            Single.error(StoreLookupException(selectedDeliveryAddress, location, e))
        }
    }

    private fun resolveNearestStoreOrFail(
        selectedDeliveryAddress: DeliveryAddress,
        location: Location2,
        stores: List<Store>
    ) =
        try {
            // A null nearest store fails without a cause; a thrown error fails with it as cause.
            findNearestStore(location, stores)
                ?.let { nearest -> Single.just(nearest as Place) }
                ?: Single.error(
                    NearestStoreNotFoundException(
                        selectedDeliveryAddress,
                        location
                    )
                )
        } catch (e: Throwable) {
            Single.error(
                NearestStoreNotFoundException(
                    selectedDeliveryAddress,
                    location,
                    e
                )
            )
        }

    /**
     * The message and cause come from the wrapped error and are null when there is none. The
     * location is kept but not read here.
     */
    class StoreLookupException(
        val address: DeliveryAddress,
        private val location: Location2?,
        e: Throwable? = null
    ) : Throwable(e?.message, e)

    class NearestStoreNotFoundException(
        val address: DeliveryAddress,
        private val location: Location2?,
        e: Throwable? = null
    ) : Throwable(e?.message, e)

    /**
     * Carries only the address, with no message or cause.
     */
    class AddressResolutionException(val address: DeliveryAddress) : Throwable()
}
