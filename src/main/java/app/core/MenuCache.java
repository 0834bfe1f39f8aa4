/*
 * Caches menus in memory: product categories per store name, products by id, modifier categories
 * per product id, and every modifier by id, nested ones included. Each load method returns the
 * cached entry when the mode is CachedData and an entry exists. Otherwise it fetches from
 * MenuService, stores the result and re-indexes. A category fetch also fills productsById and the
 * product list, then posts MenuDownloaded. register creates the single instance once.
 */
package app.core;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import modes.CacheMode;
import constants.EventType;
import app.db.migrations.AppContext;
import app.db.migrations.EventBus;
import logging.Logger;
import app.order2.MenuService;

public class MenuCache {

    private static MenuCache instance;
    /**
     * Keyed by store name, so two stores with the same name share one entry.
     */
    private HashMap<String, List<ProductCategory>> productCategoriesByStore = new HashMap<>();
    private HashMap<Long, Product> productsById = new HashMap<>();
    private List<Product> products = new ArrayList<>();
    /**
     * Keyed by product id; a stored null counts as missing at the next cache check, so that
     * product is fetched again.
     */
    private HashMap<Long, List<ProductModifierCategory>> modifierCategoriesById = new HashMap<>();
    private HashMap<Long, ProductModifier> modifiersById = new HashMap<>();
    private MenuService repository;

    private MenuCache(MenuService menuService) {
        this.repository = menuService;
    }

    public static void register(MenuService menuService) {
        if (instance != null) {
            Logger.warn("Instance is already initialized");
            return;
        }
        instance = new MenuCache(menuService);
    }

    /**
     * Walks depth first: each modifier is indexed, then its own modifier categories are walked, so
     * modifiers at any depth land in modifiersById. A repeated id overwrites the earlier entry,
     * and null category or modifier lists are skipped.
     */
    private void indexModifiers(List<ProductModifierCategory> modifierCategories) {
        if (modifierCategories == null)
            return;
        for (ProductModifierCategory category : modifierCategories) {
            List<ProductModifier> modifiers = category.modifiers;
            if (modifiers == null)
                continue;
            for (ProductModifier modifier : modifiers) {
                modifiersById.put(modifier.modifierId, modifier);
                indexModifiers(modifier.modifierCategories);
            }
        }
    }

    public static MenuCache getInstance() {
        return instance;
    }

    /**
     * Goes through getProductCategories, so it may trigger a fetch, and it flattens the
     * categories' products into one list in order. toList emits one list even for no categories,
     * so the default is used only if nothing is emitted.
     */
    public List<Product> getProducts(Store store) {
        List<Product> allItems = Observable.from(getProductCategories(store)).flatMapIterable(new Func1<ProductCategory, Iterable<Product>>() {
            @Override
            public Iterable<Product> call(ProductCategory productCategory) {
                return productCategory.products;
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<Product>());
        return allItems;
    }

    public HashMap<Long, Product> getProductsById() {
        return productsById;
    }

    public List<ProductModifierCategory> getModifierCategories(Product product) {
        return loadModifierCategories(product, CacheMode.CachedData, false);
    }

    /**
     * Any mode other than CachedData always fetches and passes forceUpdate through. Example:
     * CachedData with an entry returns it with no service call, while CachedData without one
     * fetches, stores and indexes the result.
     */
    public List<ProductModifierCategory> loadModifierCategories(Product product, CacheMode cacheMode, boolean forceUpdate) {
        List<ProductModifierCategory> cachedModifierCategories = modifierCategoriesById.get(product.getProductId());
        if (CacheMode.CachedData.equals(cacheMode) && cachedModifierCategories != null) {
            return cachedModifierCategories;
        } else {
            List<ProductModifierCategory> modifierCategories = repository.getModifierCategories(product, forceUpdate);
            modifierCategoriesById.put(product.getProductId(), modifierCategories);
            indexModifiers(modifierCategories);
            return modifierCategories;
        }

    }

    public List<ProductCategory> getProductCategories(Store store) {
        return loadProductCategories(store, CacheMode.CachedData, false);
    }

    /**
     * On a fetch the result replaces the store's entry and its products go into productsById,
     * overwriting equal ids but removing none from earlier menus. products becomes this store's
     * flattened list. MenuDownloaded is posted on every fetch, never on a cache hit.
     */
    public List<ProductCategory> loadProductCategories(Store store, CacheMode cacheMode, Boolean forceUpdate) {
        List<ProductCategory> cachedCategories = productCategoriesByStore.get(store.getName());
        if (CacheMode.CachedData.equals(cacheMode) && cachedCategories != null) {
            return cachedCategories;
        } else {
            List<ProductCategory> categories = repository.getCategories(store, forceUpdate);

            productCategoriesByStore.put(store.getName(), categories);
            List<Product> allItems = Observable.from(categories).flatMapIterable(new Func1<ProductCategory, Iterable<Product>>() {
                @Override
                public Iterable<Product> call(ProductCategory productCategory) {
                    return productCategory.products;
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<Product>());
            Observable.from(allItems).forEach(new Action1<Product>() {
                @Override
                public void call(Product product) {
                    productsById.put(product.getProductId(), product);
                }
            });
            products = allItems;
            EventBus.post(AppContext.getContext(),EventType.MenuDownloaded);
            return categories;
        }
    }

    /**
     * Delegates to the service's reset.
     */
    public void clear() {
        repository.reset();
    }
}
