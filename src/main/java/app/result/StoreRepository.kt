package app.result

import app.model.store.Place
import app.model.store.StoreCriteria
import repository.Repository
import tk.e_2

interface StoreRepository<T : Place> : Repository<T> {
    /**
     * Results are typed to this repository's own Place subtype T.
     */
    fun queryStores(storeCriteria: StoreCriteria): e_2<List<T>>
}
