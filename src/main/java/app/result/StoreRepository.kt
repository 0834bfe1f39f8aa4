/*
 * Extends the generic repository for place types with a query that returns an RxJava Observable of
 * the stores matching a criteria object.
 */
package app.result

import app.model.store.Place
import app.model.store.StoreCriteria
import repository.Repository
import rx.Observable

interface StoreRepository<T : Place> : Repository<T> {
    fun queryStores(storeCriteria: StoreCriteria): Observable<List<T>>
}
