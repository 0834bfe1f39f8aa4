/*
 * Pushes a fragment's dashboard configuration to its host activity each time the fragment starts,
 * once this helper is added as a lifecycle observer.
 */
package com.seltatix.stock.ui.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import logging.Logger
import dashboard.DashboardConfig
import dashboard.DashboardConfigurator

open class DashboardConfigFragmentHelper(
    private val fragment: Fragment,
    private var dashboardConfig: DashboardConfig
) : LifecycleObserver {

    /**
     * Runs on every ON_START, so the same configuration is applied again each time the lifecycle
     * restarts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        updateState(dashboardConfig)
    }

    private fun updateState(dashboardConfig: DashboardConfig) {
        // If the activity is null or is not a DashboardConfigurator, the as? cast yields null and
        // nothing is configured, so only this log line shows the attempt.
        Logger.log("updateState($fragment, $dashboardConfig)")

        (fragment.activity as? DashboardConfigurator)?.configure(dashboardConfig)
    }
}
