/*
 * Presents a product category to a ProductListView. It shows cached data when the same category is
 * reopened and otherwise builds it on a background thread. The built Data pairs the chosen
 * category with the basket categories from the menu cache and the current store's disclaimers.
 */
package app.products

import app.util4.BasePresenter
import app.util4.ValueHolder
import app.common.basketCategories
import app.core.BasketManager
import app.core.MenuCache
import app.products.ProductListView.Data
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import logging.Logger
import rx.schedulers.Schedulers
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class ProductCategoryPresenter : BasePresenter<ProductListView>(), ProductCategoryPresenterContract {

    private lateinit var _productCategory: ProductCategory
    /**
     * Holds the last Data shown, so re-init with the same category skips the rebuild.
     */
    private val cache = ValueHolder<Data>()

    // Null until init has been called with a category
    override fun getProductCategory(): ProductCategory? =
        if (::_productCategory.isInitialized) _productCategory else null

    override fun init(productCategory: ProductCategory, storeChanged: Boolean) {
        // When the store changed, the view is closed and init returns before storing the category.
        // A first call like this leaves getProductCategory returning null.
        Logger.log("init(${productCategory.name}:${productCategory.productCategoryId}, $storeChanged)"); if (storeChanged) {
            // Uses requireView, so init is meant to run after attachView.
            requireView().close(); return
        }
        _productCategory = productCategory
        // Cache hits compare only productCategoryId. Cached Data for category 5 is reshown when
        // category 5 is opened again, even if its other fields differ.
        if (cache.hasValue() && cache.value.currentCategory.productCategoryId == _productCategory.productCategoryId) requireView().showData(cache.value)
        else loadData(productCategory)
    }

    private fun loadData(productCategory: ProductCategory) {
        // buildData runs on the io scheduler and the result is delivered on the Android main
        // thread.
        val observable: Single<Data> = Single.fromCallable { buildData(productCategory) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // The cache is filled even if the view has detached meanwhile; view? skips showing in that
        // case.
        val subscription: Subscription = observable.subscribe({ data -> cache.value = data; view?.showData(data) }, { error -> ignoreError(error) })
        addSubscription(subscription)
    }

    private fun buildData(productCategory: ProductCategory): Data {
        val productCategories: List<ProductCategory> = MenuCache.getInstance().basketCategories()
        val disclaimers: List<Disclaimer> = BasketManager.getInstance().basket.store.disclaimers
        return Data(productCategory, productCategories, disclaimers)
    }

    private fun ignoreError(error: Throwable) {
    }
}
