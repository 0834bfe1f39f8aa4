package app.delivery3

/**
 * The data necessary to display an error state.
 */
internal data class DeliveryErrorStateData constructor(
    val header: String,
    val details: String,
    val primaryCtaText: String,
    val primaryCtaAction: () -> Unit,
    val secondaryCtaText: String,
    val secondaryCtaAction: () -> Unit
)
