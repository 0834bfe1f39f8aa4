package app.checkout

/**
 * Sealed root for tip choices; PercentTipData is one subtype.
 */
sealed class TipData
