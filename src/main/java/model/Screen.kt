/*
 * A closed set of screen singletons, each carrying its string name. Because the base class is
 * sealed, when-checks over Screen are exhaustive.
 */
package model

import java.io.Serializable

sealed class Screen(val fromName: String): Serializable {
	object OnBoarding : Screen("on_boarding")
	object Dashboard : Screen("dashboard")
	object Checkout : Screen("checkout")

	object Home : Screen("home")
	object Account : Screen("account")

	object Unknown : Screen("unknown")
}
