/*
 * Formats a Double to a fixed count of decimal places.
 */
package app.common

fun Double.toFixedString(digits: Int): String {
    // For example, 2.5 with 2 digits gives 2.50.
    return String.format("%.${digits}f", this)
}
