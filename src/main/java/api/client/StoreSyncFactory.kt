/*
 * Builds a coordinator bound to the given store cache, creating a new one on each call.
 */
package api.client

class StoreSyncFactory {
    fun createCoordinator(storeRepository: StoreCache): StoreSyncCoordinator =
        StoreSyncCoordinator(storeRepository)
}
