/*
 * Enumerates three data origins: original source, cache, or cache preferred.
 */
package app.delivery2

import app.model.store.DataOrigin

enum class CachePolicy:DataOrigin {
    ORIGINAL,
    CACHE,
    CACHE_PREFERRED
}
