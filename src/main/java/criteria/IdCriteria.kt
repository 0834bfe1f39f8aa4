package criteria

import app.model.store.StoreCriteria

/** The store with this id (Store.getId(), the ordering API's restaurant id as text). */
data class IdCriteria(val id: String) : StoreCriteria
