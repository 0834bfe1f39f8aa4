package com.seltatix.apps.stock.views.dashboard

import com.seltatix.DrabeLioCoreSDK.Models.Store

/**
 * Leads to handoff selection for store.
 */
data class ProceedToHandoffSelectionEvent(val store: Store) : DashboardEvent()
