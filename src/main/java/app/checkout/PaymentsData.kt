/*
 * Bundles the payment config, the available and selected methods, and the per-method deductions,
 * with lookups over them.
 */
package app.checkout

import app.util.DoubleComparator

data class PaymentsData(
  val paymentsConfig: PaymentsConfig,
  val paymentMethods: List<PaymentMethod>,
  val selectedPaymentMethods: List<PaymentMethod>,
  val deductions: Map<PaymentMethod, Deduction> = mapOf(),
) {
  /**
   * A method with no entry in deductions gets Deduction.ZERO rather than null.
   */
  fun deductionFor(paymentMethod: PaymentMethod): Deduction =
    deductions.getOrDefault(paymentMethod, Deduction.ZERO)

  fun isSelected(paymentMethod: PaymentMethod): Boolean =
    paymentMethod in selectedPaymentMethods

  /**
   * Sums the balances of every gift card in paymentMethods, selected or not, and compares that sum
   * with amount through DoubleComparator; with no gift cards the sum is 0.0.
   */
  fun hasSufficientGiftCardBalance(amount: Double): Boolean =
    DoubleComparator.isGreaterOrEqual(
      paymentMethods.filterIsInstance<GiftCardBasketPaymentMethod>()
        .sumOf { it.storeValueCard.balance },
      amount,
    )
}
