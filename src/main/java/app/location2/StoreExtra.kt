/*
 * Optional data for a store row; both fields default to null.
 */
package app.location2

import app.model.store.Location2
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule

data class StoreExtra(
    val storeSchedule: StoreSchedule? = null,
    val userLocation: Location2? = null,
)
