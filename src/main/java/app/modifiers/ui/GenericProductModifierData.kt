/*
 * Holds the display values for one modifier cell; cost, calories and discount default to zero, and
 * enabled defaults to true.
 */
package app.modifiers.ui

data class GenericProductModifierData(
    val title: String,
    val subTitle: String,
    val cost: Double = 0.0,
    val calories: Int = 0,
    val isSelected: Boolean,
    val thumbnailUrl: String,
    val showCustomizeArrow: Boolean,
    val enabled: Boolean = true,
    val discount: Double = 0.0
)
