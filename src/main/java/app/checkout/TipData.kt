package app.checkout

/**
 * Sealed root for tip choices; PercentTipData is one subtype.
 */
sealed class TipData {
    /** Whether the user chose this tip (rather than it being the default). */
    abstract val isUserSelected: Boolean
}
