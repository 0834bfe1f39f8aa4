package repository

import app.model.store.DataOrigin
import app.model.store.Place
import app.model.store.StoreCriteria
import criteria.IdCriteria

/** Finds places (stores) by criteria, from the cache or the original source. */
interface Repository<T : Place> {
    fun findStores(criteria: StoreCriteria, dataOrigin: DataOrigin): List<T>

    fun findStore(criteria: IdCriteria, dataOrigin: DataOrigin): T?
}
