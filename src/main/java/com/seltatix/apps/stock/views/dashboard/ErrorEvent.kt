package com.seltatix.apps.stock.views.dashboard

/**
 * Starting the order failed; throwable is shown to the user by DashboardNavigator.
 */
data class ErrorEvent(val throwable: Throwable) : DashboardEvent()
