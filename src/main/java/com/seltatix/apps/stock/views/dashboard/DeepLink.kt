/*
 * Redirects two menu ids to dashboard ordering. App links need the fixed scheme and host, so null
 * data fails.
 */
package com.seltatix.apps.stock.views.dashboard

import android.content.Intent
import com.zipscene.mobile.sns.R

val navMenuMap = mapOf(
    R.id.nav_menu to R.id.nav_dashboard_order,
    R.id.nav_product_list to R.id.nav_dashboard_order,
)

fun isAppLink(intent: Intent): Boolean {
    return intent.hasCbbqScheme()
}

private fun Intent.hasCbbqScheme(): Boolean {
    return "cbbq" == data?.scheme && "app" == data?.host
}
