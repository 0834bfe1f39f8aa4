/*
 * Combines two payment configurations so that a feature stays enabled only when both
 * configurations enable it.
 */
package app.checkout

/**
 * Each flag is a logical AND; for example, if this config has PayPal support but other does not,
 * the result has none.
 */
fun PaymentsConfig.mergeConfigs(other: PaymentsConfig): PaymentsConfig =
  PaymentsConfig(
    hasPayInStore = hasPayInStore && other.hasPayInStore,
    hasCreditCardSupport = hasCreditCardSupport && other.hasCreditCardSupport,
    hasGiftCardSupport = hasGiftCardSupport && other.hasGiftCardSupport,
    hasGPaySupport = hasGPaySupport && other.hasGPaySupport,
    isAvsRequired = isAvsRequired && other.isAvsRequired,
    hasPayPalSupport = hasPayPalSupport && other.hasPayPalSupport,
    hasVenmoSupport = hasVenmoSupport && other.hasVenmoSupport,
  )
