/*
 * Builds a DashboardConfig by running a lambda against a fresh builder; createDashboardConfig
 * simply delegates.
 */
package dashboard

fun dashboardConfig(init: DashboardConfigBuilder.() -> Unit): DashboardConfig {
    val configBuilder = DashboardConfigBuilder()
    configBuilder.init()
    return configBuilder.build()
}

fun createDashboardConfig(init: DashboardConfigBuilder.() -> Unit): DashboardConfig = dashboardConfig(init)
