/*
 * Payment settings: Wallet environment plus currency and country codes, defaulting to USD/US.
 */
package googlepay

sealed interface GPayConfig {
    val environment: Environment
    val currencyConfig: CurrencyConfig

    enum class Environment {
        Test,
        Production
    }

    data class CurrencyConfig(
            val currencyCode: String = "USD",
            val countryCode: String = "US"
    )
}
