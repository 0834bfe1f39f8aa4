/*
 * Keeps one live list of store items for each page in a PagesSetup and publishes it, with the
 * setup, loading state, errors and results, as LiveData. initialize subscribes to the user stream,
 * and each change of userId rebuilds the setup through the factory. updatePagesSetup then compares
 * old and new pages and removes, restarts or adds a per-page Rx subscription, all kept in
 * observations. Each subscription turns the queried stores into StoreItems, using the latest
 * location and loading schedules when needed. It then merges them into pagesDataReference under
 * loadMutex, skipping pages no longer in the setup. onCleared ends every subscription.
 */
package com.seltatix.drabelio.feature.location.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.delivery2.CachePolicy
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import repository.StoreDataSource
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import app.location2.ListItem
import app.location2.LocationSearchSetup
import app.location2.LocationsPage
import app.location2.PageName
import app.location2.PagesSetup
import app.location2.StoreExtra
import app.model.store.Location2
import app.model.store.UserProfile
import app.result.Optional
import app.result.StoreRepository
import app.result.StoreSource
import rx.schedulers.Schedulers
import schedule.StoreScheduleSource
import rx.Subscription
import rx.subjects.BehaviorSubject
import app.util3.OneShotValue
import java.util.concurrent.atomic.AtomicReference

class LocationSearchViewModel(
    private val storeRepository: StoreRepository<Store>,
    private val favoriteStoreRepository: StoreDataSource<Store>,
    private val storeScheduleRepository: StoreScheduleSource,
    private val userRepository: StoreSource
) : ViewModel() {

    /**
     * Holds the user subscription made in initialize; onCleared clears it.
     */
    private val disposables = CompositeSubscription()
    /**
     * Keyed by the whole LocationsPage value, so a page with the same name but other criteria is a
     * different key.
     */
    private val observations = mutableMapOf<LocationsPage, Subscription>()
    /**
     * Applied both to the fresh load and to every query emission; as written it accepts every
     * store.
     */
    val storeFilter: (Store) -> Boolean = { true }

    /**
     * Makes the read-copy-write of pagesDataReference one step, so two pages emitting at once
     * cannot overwrite each other's entry.
     */
    private val loadMutex = Mutex()

    /**
     * Starts absent, so userLocation is null until a location is pushed.
     */
    private val locationSubject = BehaviorSubject.create<Optional<Location2>>(Optional.Absent)

    lateinit var locationSearchSetup: LocationSearchSetup

    /**
     * postValue delivers later, so code that needs the current setup right away reads this
     * reference, not the LiveData.
     */
    private val pagesSetupReference = AtomicReference<PagesSetup>(PagesSetup())

    val pagesSetupValue: PagesSetup
        get() = pagesSetupReference.get()

    private val mutablePagesSetup: MutableLiveData<PagesSetup> = MutableLiveData<PagesSetup>()

    val pagesSetup: LiveData<PagesSetup>
        get() = mutablePagesSetup

    /**
     * Null until the first page emits; updatePageData treats null as an empty map.
     */
    private val pagesDataReference = AtomicReference<Map<PageName, List<ListItem.StoreItem>>>()

    private val mutablePagesData: MutableLiveData<Map<PageName, List<ListItem.StoreItem>>> =
        MutableLiveData<Map<PageName, List<ListItem.StoreItem>>>()

    val pagesData: LiveData<Map<PageName, List<ListItem.StoreItem>>>
        get() = mutablePagesData

    private val mutableStoreResult = MutableLiveData<OneShotValue<Store>>()
    val storeResult: LiveData<OneShotValue<Store>>
        get() = mutableStoreResult

    private val mutableErrorResult = MutableLiveData<OneShotValue<Throwable>>()
    val errorResult: LiveData<OneShotValue<Throwable>>
        get() = mutableErrorResult

    private val mutableLoadingState = MutableLiveData<Boolean>()
    /**
     * Consecutive equal values are delivered once.
     */
    val loadingState: LiveData<Boolean> = mutableLoadingState.distinctUntilChanged()

    private val mutableUpdateResult = MutableLiveData<OneShotValue<Unit>>()
    val updateResult: LiveData<OneShotValue<Unit>>
        get() = mutableUpdateResult


    fun initialize(
        locationSearchSetup: LocationSearchSetup,
        pagesSetup: PagesSetup,
        pageSetupFactory: (PagesSetup, Optional<UserProfile>) -> PagesSetup
    ) {
        // Must be set before any observation starts, since addObservation reads this lateinit
        // property.
        this.locationSearchSetup = locationSearchSetup
        // Absent compared with Absent gives null == null, so it counts as unchanged. The factory
        // always gets the pagesSetup passed here, so a user change rebuilds from that baseline and
        // drops edits made by updatePage.
        disposables.add(
            userRepository.observeStore()
                .distinctUntilChanged { a, b -> a.get()?.userId == b.get()?.userId }
                .subscribe({ Timber.d("updatePagesSetup from userUpdate")
                    updatePagesSetup(pageSetupFactory(pagesSetup, it))
                }, ::logPagesSetupError)
        )
    }

    private fun isPageInSetup(page: LocationsPage): Boolean =
        pagesSetupReference.get().pages.contains(page)

    /**
     * The ORIGINAL fetch runs only when the cache returns null. An exception from either fetch
     * yields null, so the item is still built, just without a schedule.
     */
    private suspend fun loadSchedule(store: Store): StoreSchedule? {
        return try {
            storeScheduleRepository.fetchStoreSchedule(
                store,
                CachePolicy.CACHE
            ) ?: storeScheduleRepository.fetchStoreSchedule(
                store,
                CachePolicy.ORIGINAL
            )
        } catch (e: Throwable) {
            Timber.e(e, "Failed to load schedule for $store")
            null
        }
    }

    private fun postError(throwable: Throwable) {
        mutableErrorResult.postValue(OneShotValue(throwable))
    }

    /**
     * remove returns null for a page with no subscription, so removing an unobserved page does
     * nothing.
     */
    private fun removeObservation(pageToRemove: LocationsPage) {
        Timber.d("removeObservation($pageToRemove)")
        observations.remove(pageToRemove)?.unsubscribe()
    }

    /**
     * The schedule is fetched only when the setup asks for one; an Absent location becomes a null
     * userLocation.
     */
    private suspend fun createStoreViewItem(
        store: Store,
        locationSearchSetup: LocationSearchSetup,
        userLocation: Optional<Location2>
    ): ListItem.StoreItem {
        return ListItem.StoreItem(
            store = store,
            locationSearchSetup = locationSearchSetup,
            storeExtra = StoreExtra(
                storeSchedule = if (locationSearchSetup.requiresSchedule) loadSchedule(store) else null,
                userLocation = userLocation.get()
            )
        )
    }

    /**
     * Runs on the IO dispatcher, so the caller is not blocked; a failed fetch is logged and turned
     * into an empty list instead of throwing out of the coroutine.
     */
    private fun loadFreshContentForPage(page: LocationsPage) {
        Timber.d("triggerFreshContentLoadingForPage($page)")
        viewModelScope.launch(Dispatchers.IO) {
            try {
                storeRepository.findStores(
                    page.criteria,
                    CachePolicy.ORIGINAL
                ).filter(storeFilter)
            } catch (t: Throwable) {
                Timber.e(t, "failed to loadPage($page)")
                emptyList<Store>()
            }
        }
    }

    private fun updateObservation(locationsPage: LocationsPage) {
        Timber.d("updateObservation($locationsPage) remove AND add happens")
        // Removing first keeps the old subscription's handle; addObservation would otherwise
        // overwrite it in the map while it is still subscribed.
        removeObservation(locationsPage)
        addObservation(locationsPage)
    }

    /**
     * The membership check runs under the lock because a subscription can still emit after its
     * page has left the setup. A new map is built on each write, so maps already posted are never
     * changed. For example, with entries for A and B, an emission for A replaces only A's list.
     */
    private suspend fun updatePageData(page: LocationsPage, stores: List<ListItem.StoreItem>) {
        Timber.d("updatePageData($page, $stores)")
        loadMutex.lock()
        try {
            if (!isPageInSetup(page)) {
                Timber.d("updatePageData($page, count = ${stores.size}) page is outdated setup is = $pagesSetup")
                return
            }
            (pagesDataReference.get() ?: emptyMap())
                .toMutableMap()
                .apply {
                    put(page.pageName, stores)
                }
                .also {
                    Timber.d("updatePageData($page, $stores) newValue = $it")
                    pagesDataReference.set(it)
                    mutablePagesData.postValue(it)
                }

        } finally {
            loadMutex.unlock()
        }
    }

    /**
     * The reference is set before the compare, so late emissions from removed pages fail
     * isPageInSetup. For example, old [A, B] and new [B, C] remove A, restart B and add C. Pages
     * are matched by equality.
     */
    private fun updatePagesSetup(pagesSetup: PagesSetup) {
        Timber.d("updatePagesSetup($pagesSetup)")
        val prevPages = pagesSetupReference.get().pages
        val newPages = pagesSetup.pages
        pagesSetupReference.set(pagesSetup)
        mutablePagesSetup.postValue(pagesSetupReference.get())

        prevPages.filter { newPages.contains(it).not() }.forEach(::removeObservation)
        prevPages.filter { newPages.contains(it) }.forEach(::updateObservation)
        newPages.filter { prevPages.contains(it).not() }.forEach(::addObservation)
    }


    /**
     * Each store emission is filtered and paired with the latest location. Items are then built at
     * the same time with async inside runBlocking, which blocks the Rx io thread until all are
     * done. A new location alone triggers nothing; it is used only at the next store emission.
     */
    private fun addObservation(page: LocationsPage) {
        Timber.d("addObservation($page)")

        loadFreshContentForPage(page)

        val subscription = storeRepository.queryStores(page.criteria)
            .subscribeOn(Schedulers.io())
            .map { it.filter(storeFilter) }
            .withLatestFrom(locationSubject, ::Pair)
            .map { data ->
                runBlocking(Dispatchers.IO) {
                    data.first.map { store ->
                        async {
                            createStoreViewItem(
                                store = store,
                                locationSearchSetup = locationSearchSetup,
                                userLocation = data.second
                            )
                        }
                    }.awaitAll()
                }
            }.subscribe({ storeViewModels ->
                runBlocking {
                    // updatePageData suspends on the mutex, so the Rx callback bridges to it with
                    // runBlocking.
                    updatePageData(page, storeViewModels)
                }
            }, { e ->
                Timber.d(e, "Failed to observe stores")
            })

        // Stored only after subscribing, which is why updateObservation must remove the old handle
        // first.
        observations[page] = subscription
    }

    private fun logPagesSetupError(e: Throwable) {
        Timber.e(e, "updatePagesSetup ended with error")
    }

    /**
     * Loading is set back to false in finally, whether setFavorite succeeds or fails; failures
     * reach errorResult as a one-shot value.
     */
    fun unfavoriteStore(store: Store) {
        Timber.d("triggerFreshContentLoadingForPage(${store.id})")
        viewModelScope.launch(Dispatchers.IO) {
            mutableLoadingState.postValue(true)
            try {
                favoriteStoreRepository.setFavorite(store, false)
            } catch (t: Throwable) {
                postError(t)
            } finally {
                mutableLoadingState.postValue(false)
            }
        }
    }

    /**
     * Same flow as unfavoriteStore, with the favorite flag set to true.
     */
    fun favoriteStore(store: Store) {
        Timber.d("triggerFreshContentLoadingForPage(${store.id})")
        viewModelScope.launch(Dispatchers.IO) {
            mutableLoadingState.postValue(true)
            try {
                favoriteStoreRepository.setFavorite(store, true)
            } catch (t: Throwable) {
                postError(t)
            } finally {
                mutableLoadingState.postValue(false)
            }
        }
    }

    /**
     * Affects only later store emissions; a null location is pushed as Absent.
     */
    fun pushUserLocation(location: Location2?) {
        when {
            (location != null) -> locationSubject.onNext(Optional.Present(location))
            else -> locationSubject.onNext(Optional.Absent)
        }
    }

    /**
     * Matches by pageName, not equality, and throws IllegalStateException if no page has that
     * name. For example, [Near(c1), Fav] updated with Near(c2) becomes [Near(c2), Fav] in the same
     * order. Near(c1)'s subscription is removed and Near(c2)'s is added, so emissions for Near(c1)
     * fail the membership check.
     */
    fun updatePage(locationsPage: LocationsPage) {
        Timber.d("updatePage($locationsPage)")
        val currentPageSetup = pagesSetupReference.get()
        val currentPagesList = currentPageSetup.pages
        if (currentPagesList.map { it.pageName }.contains(locationsPage.pageName).not()) {
            throw IllegalStateException("Provided $locationsPage not present in current $currentPageSetup")
        } else {
            val newPagesList = currentPageSetup.pages.map { page ->
                when {
                    (page.pageName == locationsPage.pageName).not() -> page
                    else -> locationsPage
                }
            }
            val newPageSetup = currentPageSetup.copy(pages = newPagesList)
            pagesSetupReference.set(newPageSetup)
            mutablePagesSetup.postValue(newPageSetup)
            currentPagesList.filter { it.pageName == locationsPage.pageName }.forEach(::removeObservation)
            addObservation(locationsPage)
        }
    }

    /**
     * Ends both the user subscription and every per-page subscription.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        observations.values.forEach { it.unsubscribe() }
        observations.clear()
    }

    /**
     * Read from userRepository on each access, not cached.
     */
    val currentUser: UserProfile?
        get() = userRepository.getCurrentUser()

    companion object {
        // Returns the given setup unchanged and ignores the user.
        val pageSetupFactory: (PagesSetup, Optional<UserProfile>) -> PagesSetup =
            { pageSetup, _ -> pageSetup }
    }
}
