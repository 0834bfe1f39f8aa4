/*
 * Formats a product's price and calories line and loads its image with Picasso. Both methods check
 * for Product: those get calories text and the large image URL, while any other Product2 gets
 * price only and its plain imageUrl. Strings and Picasso use the application context, so callers
 * pass no context.
 */
package app.order

import android.widget.ImageView
import app.common.largeImageUrl
import app.model.store.Product2
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.DrabeLioApplication
import com.zipscene.mobile.sns.R

object ProductHelper {

    @JvmStatic
    fun describePriceAndCalories(product: Product2): String {
        var description = DrabeLioApplication.getAppContext().getString(R.string.productDetailSignedPrice).format(product.cost)

        /*
         * Start: Conditionally Show Product Details
         * Show price + calories for Product instances, price only otherwise.
         */

        if (product is Product) {
            if ( product.calories.isNotBlank () ) {
                // Adds the separating space only when the price part is non-blank, so a blank
                // price gives just the calories text.
                if ( description.isNotBlank () ) {
                    description += " "
                }
                description += DrabeLioApplication.getAppContext().getString(R.string.productDetailScopedCalories).format(product.calories)
            }
        }

        /* End: Conditionally Show Product Details */

        return description
    }

    @JvmStatic
    fun loadProductImage(view: ImageView, product: Product2) {
        val defaultImageUrl = product.imageUrl
        val imageUrl =
                if (product is Product) {
                    product.largeImageUrl()
                }
                else {
                    defaultImageUrl
                }

        // The same placeholder shows while loading and when loading fails.
        Picasso.with(DrabeLioApplication.getAppContext())
                .load(imageUrl)
                .placeholder(R.drawable.product_placeholder)
                .error(R.drawable.product_placeholder)
                .into(view)
    }
}
