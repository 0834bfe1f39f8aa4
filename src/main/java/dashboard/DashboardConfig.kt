/*
 * Immutable settings for a dashboard screen: title, navigation icon, toolbar, bottom bar, cart
 * icon, close button and status bar style. Every field has a default, so an empty constructor call
 * yields a complete configuration.
 */
package dashboard

data class DashboardConfig @JvmOverloads constructor(
    val titleConfig: TitleConfig = TitleConfig.EmptyTitleConfig,
    val navIconConfig: NavIconConfig = NavIconConfig(),
    val hasToolbar: Boolean = true,
    val hasBottomBar: Boolean = true,
    val cartIconConfig: CartIconConfig = CartIconConfig(),
    val hasCloseButton: Boolean = false,
    val statusBarConfig: StatusBarStyle = StatusBarStyle.Light
) {
    /**
     * A title is either absent or a text title whose subtitle defaults to empty.
     */
    sealed class TitleConfig {
        object EmptyTitleConfig : TitleConfig()
        data class Text(
            val title: String,
            val subTitle: String = ""
        ) : TitleConfig()
    }

    data class CartIconConfig(
        val hasCartIcon: Boolean = false,
        val onCartIconPressed: () -> Unit = {}
    )

    data class NavIconConfig(
        val navIconType: NavIconType = NavIconType.DRAWER,
        val contentDescription: String = ""
    )

    enum class NavIconType {
        DRAWER,
        BACK,
        CLOSE,
    }

    enum class StatusBarStyle {
        Light, Dark
    }
}
