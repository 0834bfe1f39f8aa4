package criteria

import app.model.store.StoreCriteria

/** The store with this store number (Store.getStoreNumber()). */
data class StoreNumberCriteria(val storeNumber: String) : StoreCriteria
