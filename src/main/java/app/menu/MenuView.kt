/*
 * Callbacks a menu screen implements so a presenter can move it through loading, error, empty and
 * content states, and fill it with featured products, disclaimers and categories.
 */
package app.menu

import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory

interface MenuView {

    fun showLoading()

    fun showError(message: String?)

    fun showFeaturedProducts(featuredProducts: List<Product>)

    fun showDisclaimers(disclaimers: List<Disclaimer>)

    fun hideLoading()

    fun showEmpty()

    fun showException(e: Exception)

    fun showCategories(productCategories: List<ProductCategory>)
}
