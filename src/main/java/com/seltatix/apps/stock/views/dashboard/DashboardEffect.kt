package com.seltatix.apps.stock.views.dashboard

/**
 * Sealed root type for dashboard effects.
 */
sealed class DashboardEffect
