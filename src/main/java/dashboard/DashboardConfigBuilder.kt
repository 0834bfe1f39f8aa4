/*
 * Mutable holder that collects dashboard settings and turns them into a DashboardConfig through
 * build. Its defaults match DashboardConfig's, so fields never set keep the same values either
 * way. Each setter overwrites any earlier call, and build reads only the current state. Changes
 * made after build do not alter a config already returned.
 */
package dashboard

class DashboardConfigBuilder(
    private var titleConfig: DashboardConfig.TitleConfig = DashboardConfig.TitleConfig.EmptyTitleConfig,
    private var navIconConfig: DashboardConfig.NavIconConfig = DashboardConfig.NavIconConfig(),
    private var hasToolbar: Boolean = true,
    private var hasBottomBar: Boolean = true,
    private var cartIconConfig: DashboardConfig.CartIconConfig = DashboardConfig.CartIconConfig(),
    private var hasCloseButton: Boolean = false,
    private var statusBarConfig: DashboardConfig.StatusBarStyle = DashboardConfig.StatusBarStyle.Light
) {
    fun build(): DashboardConfig {
        return DashboardConfig(
            titleConfig = titleConfig,
            navIconConfig = navIconConfig,
            hasToolbar = hasToolbar,
            hasBottomBar = hasBottomBar,
            cartIconConfig = cartIconConfig,
            hasCloseButton = hasCloseButton,
            statusBarConfig = statusBarConfig
        )
    }

    fun setHasBottomBar(hasBottomBar: Boolean) {
        this.hasBottomBar = hasBottomBar
    }

    fun setHasCloseButton(hasCloseButton: Boolean) {
        this.hasCloseButton = hasCloseButton
    }

    fun setHasToolbar(hasToolbar: Boolean) {
        this.hasToolbar = hasToolbar
    }

    /**
     * Replaces the whole cart config, so a later call swaps in the newer callback.
     */
    fun showCartIcon(onCartIconPressed: () -> Unit) {
        cartIconConfig =
            DashboardConfig.CartIconConfig(hasCartIcon = true, onCartIconPressed = onCartIconPressed)
    }

    /**
     * Returns the builder so chained calls can follow, unlike the setters above that return Unit.
     */
    fun useDarkStatusBar(): DashboardConfigBuilder {
        statusBarConfig = DashboardConfig.StatusBarStyle.Dark
        return this
    }

    /**
     * Back and close icons share one slot, so whichever of setBackNavIcon or setCloseNavIcon runs
     * last wins.
     */
    fun setBackNavIcon(contentDescription: String = ""): DashboardConfigBuilder {
        navIconConfig =
            DashboardConfig.NavIconConfig(
                DashboardConfig.NavIconType.BACK,
                contentDescription = contentDescription
            )
        return this
    }

    fun setCloseNavIcon(contentDescription: String = ""): DashboardConfigBuilder {
        navIconConfig =
            DashboardConfig.NavIconConfig(
                DashboardConfig.NavIconType.CLOSE,
                contentDescription = contentDescription
            )
        return this
    }

    /**
     * Replaces any earlier title with a text title whose subtitle is empty.
     */
    fun setTitle(title: String): DashboardConfigBuilder {
        titleConfig = DashboardConfig.TitleConfig.Text(title = title)
        return this
    }
}
