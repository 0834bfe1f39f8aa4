/*
 * Presenter for the menu screen. It reads the store from the current basket and shows loading
 * while there is none; otherwise it shows the store's disclaimers and customer message and loads
 * categories and featured products on an io thread. init chooses between loading and replaying: a
 * refresh or an empty cache runs loadContent, anything else runs restoreState with the last
 * ProductData. Results reach the view on the main thread, and each view call first checks
 * getView() for null.
 */
package app.menu;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.ArrayList;
import java.util.List;

import app.common.AppConfig;
import app.common.ProductCategoriesKt;
import app.core.BasketManager;
import app.core.MenuCache;
import logging.Logger;
import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import app.util4.BasePresenter;
import app.util4.ValueHolder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import rx.schedulers.Schedulers;

public class MenuPresenter extends BasePresenter<MenuView> {

    /**
     * Pairs the two lists from one fetch so they are cached and restored together.
     */
    private class ProductData {
        private List<ProductCategory> categories;
        private List<Product> products;

        public ProductData(List<ProductCategory> categories, List<Product> products) {
            this.categories = categories;
            this.products = products;
        }

        public List<Product> getProducts() {
            return products;
        }

        public List<ProductCategory> getCategories() {
            return categories;
        }
    }

    /**
     * Last successful fetch. init reads hasValue to choose between restoring and loading, and a
     * refresh clears it first.
     */
    private ValueHolder<ProductData> dataCache = new ValueHolder<>();

    private Basket getBasket() {
        return BasketManager.getInstance().getBasket();
    }

    private String getCustomerMessage() {
        // A missing store gives an empty message here and an empty list in getDisclaimers.
        return getStore() != null ? getStore().getCustomerFacingMessage() : "";
    }

    private List<Disclaimer> getDisclaimers() {
        return getStore() != null ? getStore().getDisclaimers() : new ArrayList<>();
    }

    private List<Product> filterProducts(final Store store) {
        List<Product> products = MenuCache.getInstance().getProducts(store);
        // Keeps only products whose metadata list exists and contains AppConfig.featuredMetaData;
        // products with null metadata are dropped.
        return CollectionsKt.filter(products, new Function1<Product, Boolean>() {
            public Boolean invoke(Product product) {

                return product.metaDataList != null && product.metaDataList.contains(AppConfig.featuredMetaData);
            }
        });
    }

    private Store getStore() {
        Basket basket = getBasket();
        return basket != null ? basket.store : null;
    }

    private void loadContent() {
        final Store store = getStore();
        // With no store nothing is fetched and the view stays loading; since loadContent is only
        // called from init, loading resumes only when init runs again.
        if (store == null) {
            if (getView() != null)
                getView().showLoading();
            return;
        }
        if (getView() != null) {
            getView().hideLoading();
            getView().showDisclaimers(getDisclaimers());
            getView().showError(getCustomerMessage());
        }
        fetchData(store);
    }

    private void fetchData(Store store){
        addSubscription(Single.create(new Single.OnSubscribe<ProductData>() {
            @Override
            public void call(SingleSubscriber<? super ProductData> emitter) {
                try {
                    // Both lists are built inside the Single on an io thread; any throwable is
                    // logged and passed to onError, which shows the empty state and the exception.
                    emitter.onSuccess(new ProductData(ProductCategoriesKt.categoriesForStore(MenuCache.getInstance(), store), filterProducts(store)));
                } catch (Throwable throwable) {
                    Logger.exception(throwable);
                    emitter.onError(throwable);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<ProductData>() {

                    @Override
                    public void onError(Throwable error) {
                        if (getView() != null) {
                            getView().showEmpty();
                            getView().showException((Exception) error);
                        }
                    }

                    @Override
                    public void onSuccess(ProductData productData) {
                        // Caching before touching the view lets a later init without refresh
                        // restore the result even if no view was attached when it arrived.
                        dataCache.setValue(productData);
                        if (getView() != null) {
                            getView().showEmpty();
                            getView().showCategories(productData.getCategories());
                            getView().showFeaturedProducts(productData.getProducts());
                        }
                    }
                }));

    }

    private void restoreState() {
        if (getView() != null) {
            // Replays the cached lists without fetching; the message and disclaimers are read
            // again from the current store, so they can differ from the store the lists came from.
            getView().showFeaturedProducts(dataCache.getValue().getProducts());
            getView().showCategories(dataCache.getValue().getCategories());
            getView().showError(getCustomerMessage());
            getView().showDisclaimers(getDisclaimers());
        }
    }

    public void init(boolean refresh) {
        Logger.debug("init(" + refresh + ")");
        // E.g. init(false) with a cached fetch only restores, while init(true) clears the cache
        // and loads again, leaving the cache empty and the view loading if there is no store.
        if (refresh || !dataCache.hasValue()) {
            if (refresh)
                dataCache.setValue(null);
            loadContent();
        } else {
            restoreState();
        }
    }
}
