package criteria

import app.model.store.StoreCriteria

/** The stores the service lists as active (all of its stores, fetched again). */
object ActiveStoresCriteria : StoreCriteria
