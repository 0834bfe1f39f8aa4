/*
 * Dashboard event carrying the store once a delivery basket is set up.
 */
package com.seltatix.apps.stock.views.dashboard

import com.seltatix.DrabeLioCoreSDK.Models.Store

data class ProceedToSelectOrderTimeEvent(private val store: Store) : DashboardEvent()
