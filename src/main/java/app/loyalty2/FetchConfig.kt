/*
 * Flags choosing which parts of loyalty data to fetch; all default to false, so FetchConfig()
 * requests nothing.
 */
package app.loyalty2

data class FetchConfig(
    val metaData: Boolean = false,
    val ballanceAndOffers: Boolean = false,
    val messages: Boolean = false,
    val history: Boolean = false
) {
    companion object {
        /**
         * Preset with all four flags set to true.
         */
        val all = FetchConfig(
            metaData = true,
            ballanceAndOffers = true,
            messages = true,
            history = true,
        )
    }
}
