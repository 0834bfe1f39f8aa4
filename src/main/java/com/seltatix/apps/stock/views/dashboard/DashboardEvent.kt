/*
 * Root sealed type of the events that DashboardNavigator.handleEvent turns into navigation or
 * dialogs.
 */
package com.seltatix.apps.stock.views.dashboard

sealed class DashboardEvent
