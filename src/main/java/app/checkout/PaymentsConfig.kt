package app.checkout

/**
 * Configuration for Basket Payments
 */
data class PaymentsConfig(
    /**
     * Whether Pay In Store payments are supported
     */
    val hasPayInStore: Boolean = false,
    /**
     * Whether Credit Card Payments are supported
     */
    val hasCreditCardSupport: Boolean = false,
    /**
     * Whether Gift Card Payments are supported
     */
    val hasGiftCardSupport: Boolean = false,
    /**
     * Whether GPay supported
     */
    val hasGPaySupport: Boolean = false,
    /**
     * Whether Address Verification is required when Credit Card or Gift Card payments are used.
     */
    val isAvsRequired: Boolean = false,
    /**
     * Whether Pay Pal supported as payment method
     */
    val hasPayPalSupport:Boolean = true,
    /**
     * Whether Venmo supported as payment method
     */
    val hasVenmoSupport:Boolean = true
)
