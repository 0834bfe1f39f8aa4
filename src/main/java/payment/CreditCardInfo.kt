/*
 * Display values for one credit card row in the payment list.
 */
package payment

data class CreditCardInfo(
    val cardType: String,
    val lastDigits: String,
    val deduction: Double,
    val isSelected: Boolean
)
