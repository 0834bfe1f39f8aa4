package formatting

import java.util.Locale

/**
 * Formats numbers for display.
 */
object NumberFormatter {

    /** [value] with exactly [decimals] digits after the point, e.g. formatDecimal(2.5, 2) gives "2.50". */
    @JvmStatic
    fun formatDecimal(value: Double, decimals: Int): String =
        String.format(Locale.US, "%.${decimals}f", value)
}
