/*
 * Start and end margin values, held as floats.
 */
package app.modifiers.ui

data class SideMargins(val start: Float, val end: Float)
