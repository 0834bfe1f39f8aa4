/*
 * Lazily created, thread-safe singleton holding one CacheServiceImpl, exposed as CacheService.
 */
package app.holder

import cache.CacheService
import cache.CacheServiceImpl

class ServiceHolder {
    val service: CacheService = CacheServiceImpl()

    companion object {
        private val lazyInstance = lazy { ServiceHolder() }
        val instance: ServiceHolder  by lazyInstance
    }
}
