/*
 * Holds the layout "pill" metadata value that chooses the pill category layout.
 */
package order.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData

object LayoutMetadata {
    val pillLayout: ProductMetaData = ProductMetaData("layout", "pill")
}
