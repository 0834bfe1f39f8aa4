package constants

/**
 * App-wide events sent through app.db.migrations.EventBus; `val` is the broadcast's action.
 */
enum class EventType(@JvmField val `val`: String) {
    BasketCreated("event.basket.created"),
    DataDownloaded("event.data.downloaded"),
    MenuDownloaded("event.menu.downloaded"),
    MetaDataUpdated("event.metadata.updated"),
    OrderCancelled("event.order.cancelled"),
    OrdersUpdated("event.orders.updated"),
    StoresUpdated("event.stores.updated"),
}
