package app.common

import modes.CacheMode
import checkout.CheckoutDeliveryMode
import constants.ScheduleType
import app.core.StoreCache
import app.model.store.Place
import com.seltatix.DrabeLioCoreSDK.Models.Store

fun StoreCache.loadStoreSchedules(store: Place) {
    // Throws ClassCastException if the place is not a Store. The schedules are read from
    // StoreCache.getInstance(), not from the receiver.
    val loyStore = (store as Store)
    val items = StoreCache.getInstance().getStoreSchedules(loyStore, 7, CacheMode.OriginalData)
    for ((index, item) in items.withIndex()) {
        item?.let {
            // Null items are skipped. Each slot holds the ScheduleType of its index. Business hours
            // are stored as pickup hours, and unmapped schedule types are dropped.
            when (ScheduleType.values()[index]) {
                ScheduleType.Business -> {
                    loyStore.addStoreSchedule(CheckoutDeliveryMode.Pickup.`val`, item); }
                ScheduleType.Curbside -> { loyStore.addStoreSchedule(CheckoutDeliveryMode.Curbside.`val`, item); }
                ScheduleType.Dispatch -> { loyStore.addStoreSchedule(CheckoutDeliveryMode.Dispatch.`val`, item); }
                ScheduleType.DriveThru -> { loyStore.addStoreSchedule(CheckoutDeliveryMode.DriveThru.`val`, item); }
                else -> { }
            }
        }
    }
}
