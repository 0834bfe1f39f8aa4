/*
 * Defines what the presenter can do to the product-list screen: close it or show its Data.
 */
package app.products

import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory

interface ProductListView {
    fun close()
    fun showData(data: Data)
    data class Data(val currentCategory: ProductCategory, val productCategories: List<ProductCategory>, val disclaimers: List<Disclaimer>)
}
