/*
 * Caches stores that come from the provider imported as ServicesProvider, keyed by criteria and
 * also indexed by id and by store number. findStores answers a CACHE request from memory when it
 * can. Otherwise it goes through fetchAndCache, which calls fetchFromService and then
 * updateInMemoryCache. queryStores hands out the per-criteria ResultHolder, so callers can watch
 * the list that later fetches write into. setFavorite writes to the provider, then
 * notifyStoreChanged refetches the affected criteria on an IO coroutine. All maps live in the
 * companion object, so every instance shares one cache.
 */
package api.client

import app.delivery2.CachePolicy
import app.geo.CircleArea
import app.geo.SquareArea
import com.seltatix.DrabeLioCoreSDK.Models.Store
import criteria.ActiveStoresCriteria
import criteria.AllStoresCriteria
import criteria.AreaCriteria
import criteria.IdCriteria
import repository.StoreDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import logging.Logger
import app.model.store.DataOrigin
import app.model.store.Place
import app.model.store.StoreCriteria
import rx.Observable
import app.result.StoreRepository
import result.ResultHolder
import criteria.StoreNumberCriteria
import app.core.StoreCache as ServicesProvider

class StoreCache
    : StoreRepository<Store>, StoreDataSource<Store> {
    // Background scope used only by notifyStoreChanged, so refetches run off the caller of
    // setFavorite.
    private val scope = CoroutineScope(Dispatchers.IO)

    // Id and store-number lookups search every cached list, because a store may have been cached
    // under any criteria; for example, IdCriteria "7" finds store 7 cached under an AreaCriteria.
    // Other criteria return only their own list, or empty if there is no holder.
    private fun filterCached(criteria: StoreCriteria): List<Store> {
        return when (criteria) {
            is IdCriteria -> {
                val values = cacheByCriteria.values.flatMap { it.value }
                values.filter { it.id == criteria.id }
            }
            is StoreNumberCriteria -> {
                val values = cacheByCriteria.values.flatMap { it.value }
                values.filter { it.storeNumber == criteria.storeNumber }
            }
            else -> cacheByCriteria[criteria]?.value?: emptyList()
        }
    }

    // Holders are emptied before the map is cleared, so anyone holding a queryStores result sees
    // an empty list. Reversing the order would drop the holders without resetting them. The
    // provider's stores are cleared too.
    fun clearCaches() {
        Logger.instance.log("cleanupCaches()")
        storesById.clear()
        storesByNumber.clear()
        cacheByCriteria.forEach { (_, holder) -> holder.value = emptyList() }
        fetchedCriteria.clear()
        cacheByCriteria.clear()
        ServicesProvider.getInstance().clearStores()
    }

    // Maps each criteria type to one provider call, converting dataOrigin to CacheMode.
    // Single-store lookups are wrapped in a list and null results are dropped, so a missing id
    // gives an empty list. Unknown criteria or area types throw IllegalStateException through
    // error().
    private fun fetchFromService(criteria: StoreCriteria, dataOrigin: DataOrigin) : List<Store> {
        return when (criteria) {
            is IdCriteria -> {
                listOf(ServicesProvider.getInstance().getStoreById(criteria.id.toLong(), dataOrigin.toSourceType()))
            }
            is StoreNumberCriteria -> {
                listOf(ServicesProvider.getInstance().getStoreByNumber(criteria.storeNumber, dataOrigin.toSourceType()))
            }
            is AllStoresCriteria -> {
                ServicesProvider.getInstance().getAllStores(dataOrigin.toSourceType())
            }
            is ActiveStoresCriteria -> {
                ServicesProvider.getInstance().getStores(dataOrigin.toSourceType())
            }
            is AreaCriteria -> {
                when(val area = criteria.area) {
                    is SquareArea -> {
                        ServicesProvider.getInstance().findStoresNear(
                                area.toLatLngBounds(), dataOrigin.toSourceType(), 3).stores
                    }
                    is CircleArea -> {
                        ServicesProvider.getInstance().findStoresNearLocation(
                                area.location.toLocation(), dataOrigin.toSourceType()).stores
                    }
                    else -> error("Unknown area ${criteria.area} of $criteria")
                }
            }
            is EmptyCriteria -> {
                emptyList()
            }
            else -> error("Unknown criteria $criteria")
        }.filterNotNull().filterIsInstance<Store>()
    }

    // Every successful fetch is written to memory, so a later CACHE lookup with an equal criteria
    // skips the provider. If the fetch throws, the cache is left unchanged.
    private fun fetchAndCache(criteria: StoreCriteria, dataOrigin: DataOrigin): List<Store> {
        val result = fetchFromService(criteria, dataOrigin)
        Logger.instance.log("getStores..FromStoreService..withCacheUpdate(%s, %s) = %s",
                criteria,
                dataOrigin,
                result.formatList())
        updateInMemoryCache(criteria, result)
        return result
    }

    // Iterates a snapshot (toMap), because fetchAndCache writes back into cacheByCriteria while
    // the loop runs. AllStoresCriteria is always refetched. Other criteria are refetched only if
    // their list contains the store's id. A failure for one criteria is logged and the rest still
    // run.
    private fun notifyStoreChanged(store: Place) {
        Logger.instance.log("notifyStoreChanged(${store.id})")
        scope.launch {
            // update caches by selected criteria..
            cacheByCriteria.toMap().forEach { (criteria, holder) ->
                when (criteria) {
                    // all-stores results are always refreshed
                    is AllStoresCriteria -> { }
                    else -> {
                        // return@forEach skips only this criteria, not the whole loop.
                        holder.value.find { it.id == store.id } ?: return@forEach
                    }
                }

                try {
                    //fetch latest from cache
                    fetchAndCache(criteria, CachePolicy.CACHE)
                } catch (e: Throwable) {
                    Logger.instance.log("Failed to notifyStoreChanged(${store.id}) for criteria = $criteria")
                }
            }
        }
    }

    // Later stores with the same id or number overwrite earlier ones in the indexes. The holder is
    // created if missing, so a holder given out earlier by queryStores receives this list.
    private fun updateInMemoryCache(criteria: StoreCriteria, stores: List<Store>) {
        Logger.instance.log("updateInMemoryCache(${criteria}, ${stores.formatList()})")
        stores.forEach {
            storesById[it.id] = it
            storesByNumber[it.storeNumber] = it
        }
        val holder = cacheByCriteria.getOrPut(criteria) { ResultHolder.create() }
        holder.value = stores
        fetchedCriteria.add(criteria)
    }

    // Returns the first match, or null when findStores returns an empty list.
    override fun findStore(criteria: IdCriteria, dataOrigin: DataOrigin) = findStores(criteria, dataOrigin).firstOrNull()

    // Does not fetch and does not mark the criteria as fetched. The holder stays empty until
    // findStores fetches an equal criteria.
    override fun queryStores(storeCriteria: StoreCriteria): Observable<List<Store>> =
            cacheByCriteria.getOrPut(storeCriteria) { ResultHolder.of(listOf<Store>()) }

    // Checks run in order: id index, number index, fetched-criteria cache, then a provider fetch.
    // ORIGINAL always fetches. For example, CACHE with IdCriteria "5" returns the indexed store
    // even if that criteria was never fetched.
    override fun findStores(criteria: StoreCriteria, dataOrigin: DataOrigin) : List<Store> {
        // store found in cache, use it as result
        if (dataOrigin == CachePolicy.CACHE && criteria is IdCriteria && storesById.containsKey(criteria.id)) {
            val store = storesById[criteria.id]
            // The null check covers a clearCaches run between containsKey and get.
            if (null != store) return listOf(store)
        }

        // store found in cache, use it as result
        if (dataOrigin == CachePolicy.CACHE && criteria is StoreNumberCriteria) {
            val store = storesByNumber.get(criteria.storeNumber)
            if (null != store) return listOf(store)
        }

        return when {
            // found results for this criteria in cache
            (dataOrigin == CachePolicy.CACHE && fetchedCriteria.contains(criteria)) -> {
                // Reached for an IdCriteria missing from storesById only if that exact criteria
                // was fetched before; filterCached then searches all lists.
                val result = filterCached(criteria)

                Logger.instance.log("getStores..FromInMemoryCache(${criteria}, ${dataOrigin}) = ${result.joinToString { "[${it.id},${it.name}]" }}")
                result
            }

            // lookup real stores
            else -> {
                fetchAndCache(criteria, dataOrigin)
            }
        }
    }

    override fun setFavorite(store: Store, isFavorite: Boolean) {
        Logger.instance.log("updateFavoriteStore([${store.id}, isFav = ${store.isFavorite}], ${isFavorite})")
        // No provider call and no refetch when the flag already matches.
        if (store.isFavorite == isFavorite) return
        if (isFavorite) {
            ServicesProvider.getInstance().updateStore(store)
        }
        else {
            ServicesProvider.getInstance().saveStore(store)
        }
        notifyStoreChanged(store = store)
    }

    // These maps are shared across all instances and are concurrent, because notifyStoreChanged
    // writes from IO threads while callers read.
    companion object {
        private val storesById: MutableMap<String, Store> = ConcurrentHashMap<String, Store>()

        private val storesByNumber: MutableMap<String, Store> = ConcurrentHashMap<String, Store>()

        /**
         * Keys depend on the criteria's equals and hashCode, so equal criteria share one holder.
         */
        private val cacheByCriteria: MutableMap<StoreCriteria, ResultHolder<List<Store>>> = ConcurrentHashMap()

        /**
         * Separates criteria that were actually fetched from holders that queryStores created
         * empty.
         */
        private val fetchedCriteria: MutableSet<StoreCriteria> = ConcurrentHashMap.newKeySet()
    }
}
