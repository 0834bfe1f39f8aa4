package app.sections

/**
 * A row's place in a [SectionedAdapter]: its section, and its index among that section's rows.
 */
data class IndexPath(val section: Int, val rowIndex: Int)
