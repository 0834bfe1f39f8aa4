/*
 * Formats Product values for display: calories, cost and the large image URL.
 */
@file:JvmName("ProductKt")
package app.common

import android.content.Context
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.zipscene.mobile.sns.R
import formatting.NumberFormatter

fun Product.calorieRange(context: Context): String {
    // With no max, only the base shows, e.g. "200"; a max of 450 gives "200-450".
    return if (maxCalories.isNullOrEmpty()) {
        "${baseCalories ?: ""}"
    } else {
        "${baseCalories ?: ""}-${maxCalories}"
    }
}

fun Product.costText(context: Context): String {
    return context.resources.getString(R.string.product_cost, NumberFormatter.formatDecimal(cost, 2))
}

fun Product.largeImageUrl(): String? {
    // Falls back to imageUrl when there is no large entry.
    imagesHash?.get("mobile-app-large")?.let {
        return it
    }
    return imageUrl
}
