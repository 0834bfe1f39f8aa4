/*
 * Fetches a store's menu categories and a product's modifier groups from the remote menu API and
 * converts the response models into SDK models. reset empties the Realm table of StoreRef rows.
 * getCategories blocks until the mapped list has been built.
 */
package app.olo2;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import app.order.model.CategoryItem;
import app.order.model.CategoryResponse;
import app.order.model.ModifierCategory;

import app.data.model.StoreRef;

import api.olo.MenuApi;

import app.order2.MenuService;

import rx.Observable;

import rx.functions.Func1;

public class MenuRepository implements MenuService {
    public MenuRepository() { }

    @Override
    public List<ProductCategory> getCategories(final Store store, Boolean forceRefresh) {
        CategoryResponse response = MenuApi.getMenu(store.getStoreOrderId(), forceRefresh);
        final String categoryName = response.categoryName;
        // Every item is converted with the response's single top-level category name. toList
        // always emits exactly one list, which is empty when items is empty, and toBlocking waits
        // for it on the calling thread.
        List<ProductCategory> categories = Observable.from(response.items)
            .map(new Func1<CategoryItem, ProductCategory>() {
                @Override
                public ProductCategory call(CategoryItem categoryItem) {
                    return categoryItem.toProductCategory(categoryName);
                }
            })
            .toList()
            .toBlocking()
            .firstOrDefault(new ArrayList<ProductCategory>());
        return categories;
    }

    @Override
    public void reset() {
        Realm realm = Realm.getDefaultInstance();

        // Realm accepts writes only inside a transaction. The instance is closed afterwards to
        // release its reference to the database.
        realm.beginTransaction();
        realm.where(StoreRef.class)
            .findAll().deleteAllFromRealm();
        realm.commitTransaction();

        realm.close();
    }

    @Override
    public List<ProductModifierCategory> getModifierCategories(Product product, boolean forceRefresh) {
        ModifierCategory[] modifiers = MenuApi.getProductModifiers(product.getProductId(), forceRefresh);
        List<ProductModifierCategory> modifierCategories = new ArrayList<>();
        // Each response entry becomes one SDK modifier category, in response order, so an empty
        // array yields an empty list.
        for (ModifierCategory modifierCategory : modifiers) {
            modifierCategories.add(modifierCategory.toProductModifierCategory());
        }
        return modifierCategories;
    }
}
