/*
 * Turns a calorie change into display text, using the increase or decrease string resource
 * depending on the sign.
 */
package com.seltatix.apps.stock.views.order.product

import android.content.Context
import android.content.res.Resources
import com.zipscene.mobile.sns.R

/**
 * Formats a calorie change for display.
 */
fun Int.formatCalories(context: Context): String = formatCaloriesForResources(context.resources)

/**
 * Zero gives an empty string; a negative value passes its magnitude to the decrease text, so -120
 * fills it with "120".
 */
fun Int.formatCaloriesForResources(resources: Resources): String {
    val result: String

    result = when {
        this == 0 -> ""
        this > 0 -> String.format(
            resources.getString(R.string.modifier_calories_inc_text),
            this.toString()
        )
        else -> String.format(
            resources.getString(R.string.modifier_calories_dec_text),
            (-this).toString()
        )
    }
    return result
}
