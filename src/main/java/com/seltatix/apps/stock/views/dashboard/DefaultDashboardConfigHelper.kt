/*
 * A DashboardConfigFragmentHelper bound to the given fragment with a default-constructed
 * DashboardConfig.
 */
package com.seltatix.apps.stock.views.dashboard

import androidx.fragment.app.Fragment
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import dashboard.DashboardConfig

class DefaultDashboardConfigHelper(fragment: Fragment) : DashboardConfigFragmentHelper(fragment, DashboardConfig())
