/*
 * Maps the raw time-mode string of an order to a fixed set of modes.
 */
package orders.recent

enum class TimeMode(val rawValue: String) {
    ASAP("asap"),
    MANUAL_FIRE("manualfire"),
    ADVANCE("advance"),
    OTHER("");

    companion object {
        /**
         * Matching is exact and case-sensitive, and unknown strings give OTHER.
         */
        fun fromRawValue(rawValue: String): TimeMode {
            return when (rawValue) {
                "asap" -> ASAP
                "manualfire" -> MANUAL_FIRE
                "advance" -> ADVANCE
                else -> OTHER
            }
        }
    }
}
