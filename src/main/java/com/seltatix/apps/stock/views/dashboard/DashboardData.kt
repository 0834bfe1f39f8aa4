package com.seltatix.apps.stock.views.dashboard

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One dashboard promo, held as string and drawable resource ids.
 */
data class DashboardData(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val info: Int,
    @StringRes val hours: Int,
    @StringRes val contentDescription: Int,
    @DrawableRes val image: Int
)
