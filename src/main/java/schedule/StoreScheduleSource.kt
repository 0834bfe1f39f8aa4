/*
 * Abstracts loading a store's schedule from a chosen data origin.
 */
package schedule

import app.model.store.DataOrigin
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule

interface StoreScheduleSource {
	/**
	 * A nullable result lets implementations report no schedule.
	 */
	suspend fun fetchStoreSchedule(store: Store, dataOrigin: DataOrigin): StoreSchedule?
}
