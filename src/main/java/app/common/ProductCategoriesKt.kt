/*
 * Extension functions that give a store's product categories with hidden ones removed by default.
 * basketCategories passes the current basket's store to categoriesForStore, which uses
 * filteredCategories to load categories from the cache and apply the filter.
 */
@file:JvmName("ProductCategoriesKt")

package app.common

import app.core.BasketManager
import app.core.MenuCache
import modes.CacheMode
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.DrabeLioCoreSDK.Models.Store

fun MenuCache.basketCategories(): List<ProductCategory> {
    return categoriesForStore(BasketManager.getInstance().basket.store)
}

fun MenuCache.categoriesForStore(store: Store): List<ProductCategory> {
    return filteredCategories(store)
}

@JvmOverloads
fun MenuCache.filteredCategories(
    store: Store,
    dataOrigin: CacheMode = CacheMode.CachedData,
    filter: (ProductCategory) -> Boolean = { !it.isHidden }
): List<ProductCategory> {
    // A null load becomes an empty list, so callers never see null.
    return loadProductCategories(store, dataOrigin, false).orEmpty().filter(filter)
}
