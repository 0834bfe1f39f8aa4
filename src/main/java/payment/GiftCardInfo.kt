/*
 * Display values for one gift card row, including its balance.
 */
package payment

data class GiftCardInfo(
    val lastDigits: String,
    val balance: Double,
    val deduction: Double,
    val isSelected: Boolean
)
