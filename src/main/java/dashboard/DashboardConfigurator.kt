/*
 * Contract for anything that applies a finished DashboardConfig to itself.
 */
package dashboard

interface DashboardConfigurator {
    fun configure(dashboardConfig: DashboardConfig)
}
