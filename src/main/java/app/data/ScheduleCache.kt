/*
 * Serves store schedules either from an in-memory map keyed by store id or from StoreCache,
 * storing each successful fetch in the map for later cache-only reads.
 */
package app.data

import modes.CacheMode
import app.core.StoreCache
import app.delivery2.CachePolicy
import app.model.store.DataOrigin
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import schedule.StoreScheduleSource

class ScheduleCache: StoreScheduleSource {

    private val schedulesByStoreId = mutableMapOf<String, StoreSchedule>()

    override suspend fun fetchStoreSchedule(store: Store, dataOrigin: DataOrigin): StoreSchedule? {
        // A CACHE origin returns the map entry or null and never fetches.
        if (CachePolicy.CACHE == dataOrigin) {
            return schedulesByStoreId[store.id]
        }

        // Any exception from the fetch yields null and leaves the map unchanged; on success, the
        // inner return exits the function directly.
        return runCatching {
            val scheduleResult = StoreCache.getInstance().getSchedule(store, CacheMode.OriginalData)
            schedulesByStoreId[store.id] = scheduleResult
            return scheduleResult
        }.getOrNull()
    }
}
