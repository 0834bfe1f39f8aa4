/*
 * Builds one newline-joined disclaimer for a completed basket transfer. The general transfer
 * notice always comes first, followed by an optional time-change notice and an optional
 * missing-products notice.
 */
package app.checkout

import android.content.res.Resources
import com.zipscene.mobile.sns.R

fun BasketTransferComplete.buildTransferDisclaimer(
    resources: Resources,
    hasTimeChanged: Boolean
) =
    mutableListOf(
        resources.getString(R.string.transfer_basket_disclaimer)
    ).also {
        if (hasTimeChanged) {
            it.add(resources.getString(R.string.transfer_basket_time_change_disclaimer))
        }

        // The missing-products line names the new store and lists the skipped products, joined
        // with ", " by default.
        if (notTransferredProducts.isNotEmpty()) {
            it.add(
                resources.getString(
                    R.string.transfer_basket_missing_products_disclaimer,
                    newBasket.store.storeName,
                    notTransferredProducts.joinToString()
                )
            )
        }
    }.joinToString("\n")
