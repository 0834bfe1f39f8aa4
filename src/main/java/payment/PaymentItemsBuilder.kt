/*
 * Turns checkout payment data into the ordered rows of a payment picker. buildPaymentItems reads
 * feature flags from data.paymentsConfig and appends rows in a fixed order: saved gift cards, then
 * saved and FiServ credit cards, then action rows for pay in store, adding cards, Venmo, PayPal
 * and Google Pay. Each card row carries its deduction total and selection state from data. Saved
 * cards get their last digits from the lastFour helpers. PayPal's position also depends on the
 * shared PaymentMethodAdapter.selectedMethod value.
 */
package payment

import app.checkout.CashBasketMethod
import app.checkout.CreditCardBasketPaymentMethod
import app.checkout.FiServNewCardBasketPaymentMethod
import app.checkout.GiftCardBasketPaymentMethod
import app.checkout.NoPaymentMethod
import app.checkout.PaymentsData
import app.checkout.FiServCardBasketPaymentMethod
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.PaymentViewItem

object PaymentItemsBuilder {

    /**
     * Builds a flat list of [PaymentViewItem]s from the given [PaymentsData].
     *
     * The returned list contains individual saved payment-method entries (gift
     * cards, credit cards, FiServ new-card, token cards) followed by add/action
     * items (Pay-in-Store, Add Gift Card, Add Credit Card, Venmo, PayPal,
     * GooglePay) that are visible for the current configuration.
     */
    @JvmStatic
    fun paymentItems(data: PaymentsData): List<PaymentViewItem> =
        buildPaymentItems(data)

    // ── Card-number/suffix helpers ──────────────────────────────────────────

    private fun CreditCard.lastFour(): String =
        when {
            // Uses the full number if present, else the suffix, else an empty string. takeLast(4)
            // keeps shorter strings whole, so "4111111111111111" gives "1111", a suffix of "12"
            // gives "12", and two blank fields give "".
            cardnumber.isNotBlank() -> cardnumber
            cardSuffix.isNotBlank() -> cardSuffix
            else -> ""
        }.takeLast(4)

    private fun StoreValueCard.lastFour(): String =
        when {
            // Uses the same fallback as the CreditCard version, over the cardNumber and suffix
            // fields.
            cardNumber.isNotBlank() -> cardNumber
            suffix.isNotBlank() -> suffix
            else -> ""
        }.takeLast(4)

    // ── Main builder ────────────────────────────────────────────────────────

    private fun buildPaymentItems(data: PaymentsData): MutableList<PaymentViewItem> = buildList<PaymentViewItem> {
        // Gift cards
        if (data.paymentsConfig.hasGiftCardSupport) {
            // Rows keep the order of paymentMethods. Each row's deduction is the total of
            // data.deductionFor for that method.
            val giftCardItems = data.paymentMethods
                .filterIsInstance<GiftCardBasketPaymentMethod>()
                .map { gc ->
                    PaymentViewItem.GiftCardViewItem(
                        paymentMethod = gc,
                        giftCardInfo = GiftCardInfo(
                            lastDigits = gc.storeValueCard.lastFour(),
                            balance = gc.storeValueCard.balance,
                            deduction = data.deductionFor(gc).total,
                            isSelected = data.isSelected(gc)
                        )
                    )
                }
            addAll(giftCardItems)
        }

        // Saved credit cards (CreditCardBasketPaymentMethod + FiServNewCard + TokenCard)
        if (data.paymentsConfig.hasCreditCardSupport) {
            val savedCardItems = data.paymentMethods
                .filterIsInstance<CreditCardBasketPaymentMethod>()
                .map { cc ->
                    PaymentViewItem.CreditCardViewItem(
                        paymentMethod = cc,
                        creditCardInfo = CreditCardInfo(
                            cardType = cc.creditCard.cardType,
                            lastDigits = cc.creditCard.lastFour(),
                            deduction = data.deductionFor(cc).total,
                            isSelected = data.isSelected(cc)
                        )
                    )
                }

            // FiServ entries take their card type and last digits directly from their card
            // objects, without the lastFour trimming used for saved cards.
            val newCardItems = data.paymentMethods
                .filter { it is FiServNewCardBasketPaymentMethod || it is FiServCardBasketPaymentMethod }
                .mapNotNull { pm ->
                    when (pm) {
                        is FiServNewCardBasketPaymentMethod -> {
                            PaymentViewItem.CreditCardViewItem(
                                paymentMethod = pm,
                                creditCardInfo = CreditCardInfo(
                                    cardType = pm.fiServNewCreditCard.cardType,
                                    lastDigits = pm.fiServNewCreditCard.lastDigits,
                                    deduction = data.deductionFor(pm).total,
                                    isSelected = data.isSelected(pm)
                                )
                            )
                        }
                        is FiServCardBasketPaymentMethod -> {
                            PaymentViewItem.CreditCardViewItem(
                                paymentMethod = pm,
                                creditCardInfo = CreditCardInfo(
                                    cardType = pm.tokenCard.cardType,
                                    lastDigits = pm.tokenCard.lastDigits,
                                    deduction = data.deductionFor(pm).total,
                                    isSelected = data.isSelected(pm)
                                )
                            )
                        }
                        else -> null
                    }
                }

            // Saved CreditCardBasketPaymentMethod rows come before every FiServ row, whatever
            // their order in paymentMethods.
            addAll(savedCardItems + newCardItems)
        }

        // Pay in Store
        if (data.paymentsConfig.hasPayInStore) {
            // The pay-in-store row is marked selected when NoPaymentMethod is the selection in
            // data.
            add(PaymentViewItem.PayInStoreViewItem(isPayInStoreSelected = data.isSelected(NoPaymentMethod)))
        }

        // Add Gift Card
        if (data.paymentsConfig.hasGiftCardSupport) {
            add(PaymentViewItem.AddGiftCardViewItem)
        }

        // Add Credit Card
        if (data.paymentsConfig.hasCreditCardSupport) {
            add(PaymentViewItem.AddCreditCardViewItem)
        }

        // Venmo, before the wallet methods
        if (data.paymentsConfig.hasVenmoSupport) {
            // With Venmo support, two Venmo rows are added: this one is flagged as the selected
            // item and the one at the end as the button, so the wallet rows sit between them.
            add(PaymentViewItem.VenmoViewItem(isVenmoSelectedItem = true))
        }

        // PayPal before Google Pay when PayPal is the selected wallet (1)
        if (data.paymentsConfig.hasPayPalSupport && PaymentMethodAdapter.selectedMethod == 1) {
            // The two PayPal checks use == 1 and != 1, so with PayPal support one PayPal row is
            // added, either here or after Google Pay.
            add(PaymentViewItem.PayPalViewItem)
        }

        // Google Pay
        if (data.paymentsConfig.hasGPaySupport && data.paymentMethods.contains(CashBasketMethod)) {
            // Besides the config flag, Google Pay also needs CashBasketMethod to be among
            // paymentMethods.
            add(PaymentViewItem.GooglePayViewItem)
        }

        // PayPal after Google Pay for any other flow
        if (data.paymentsConfig.hasPayPalSupport && PaymentMethodAdapter.selectedMethod != 1) {
            add(PaymentViewItem.PayPalViewItem)
        }

        // Venmo, after the wallet methods
        if (data.paymentsConfig.hasVenmoSupport) {
            add(PaymentViewItem.VenmoViewItem(isVenmoButtonItem = true))
        }
    }.toMutableList()
}
