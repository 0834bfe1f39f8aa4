/*
 * Defines the calls a screen makes on its category presenter, including view attach and detach.
 */
package app.products

import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory

interface ProductCategoryPresenterContract {
    fun init(productCategory: ProductCategory, storeChanged: Boolean)
    fun getProductCategory(): ProductCategory?
    fun attachView(productListFragment: ProductListView)
    fun detachView()
}
