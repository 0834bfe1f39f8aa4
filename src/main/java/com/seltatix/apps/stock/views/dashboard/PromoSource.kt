/*
 * Contract for anything that supplies the dashboard promo as a flow.
 */
package com.seltatix.apps.stock.views.dashboard

import kotlinx.coroutines.flow.Flow

interface PromoSource {

    suspend fun observePromo(): Flow<DashboardData>

}
