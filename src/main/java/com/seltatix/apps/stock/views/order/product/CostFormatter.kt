/*
 * Turns a cost into display text with two decimals. The before-discount flag, then the sign, picks
 * the string resource; near-zero costs give empty text.
 */
package com.seltatix.apps.stock.views.order.product

import android.content.Context
import android.content.res.Resources
import com.zipscene.mobile.sns.R
import formatting.NumberFormatter
import kotlin.math.abs

/**
 * Formats a modifier cost for display.
 */
fun Double.formatBeforeDiscountCost(context: Context): String = formatCostText(context.resources, beforeDiscountCost = true)

fun Double.formatCost(context: Context): String = formatCostText(context.resources)

fun Double.formatCostText(
    resources: Resources,
    beforeDiscountCost: Boolean = false
): String {
    // Any magnitude under 0.001 counts as zero, so 0.0004 and -0.0004 both return "".
    if (abs(this) < 0.001) {
        return ""
    }
    val formattedCost = NumberFormatter.formatDecimal(this, 2)
    val result: String

    result = when {
        // The before-discount text is used whatever the sign, since this branch is checked first.
        beforeDiscountCost -> String.format(
            resources.getString(R.string.modifier_before_discount_cost_text),
            formattedCost
        )
        this >= 0 -> String.format(
            resources.getString(R.string.modifier_cost_text),
            formattedCost
        )
        // Reached for negative costs, because non-negative ones match the branch above.
        this <= 0 -> String.format(
            resources.getString(R.string.modifier_cost_decrease_text),
            formattedCost
        )
        // Only reached for NaN.
        else -> throw IllegalStateException("Invalid cost.")
    }
    return result
}
