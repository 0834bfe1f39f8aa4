package criteria

import app.model.store.StoreCriteria

/** Every store known to the store service. */
object AllStoresCriteria : StoreCriteria
