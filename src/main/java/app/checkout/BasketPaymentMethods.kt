/*
 * Turns checkout payment state into what an order submission needs. The available methods are
 * reordered by a fixed priority. Separately, each selected method's share of the basket total and
 * tip is worked out: gift cards pay first, and the first card-like method pays whatever is left.
 * buildPaymentOption then wraps one method and its Deduction in the extension API's option type,
 * setting tip and amount on new credit cards and gift cards, so deductions have to exist before
 * options are built. Billing schemes become a PaymentsConfig, and member or guest user info is
 * built for the order.
 */
package app.checkout

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BillingScheme
import com.seltatix.sdk.drabelio.olo.extensions.api.CreditCardOption
import com.seltatix.sdk.drabelio.olo.extensions.api.FiServPaymentOption
import com.seltatix.sdk.drabelio.olo.extensions.api.FiServVaultedCardPaymentOption
import com.seltatix.sdk.drabelio.olo.extensions.api.GiftCardOption
import com.seltatix.sdk.drabelio.olo.extensions.api.PayInStoreOption
import com.seltatix.sdk.drabelio.olo.extensions.api.PaymentOption
import com.seltatix.sdk.drabelio.olo.extensions.api.SavedBillingAccount
import app.model.store.UserProfile
import app.profile.ApplicationUser
import app.util.DoubleComparator
import com.seltatix.sdk.drabelio.olo.extensions.api.PayPalOption
import basket.UserInfo
import com.seltatix.sdk.drabelio.olo.extensions.api.VenmoOption
import app.common.getRemainingBalance
import kotlin.math.roundToLong

/**
 * sortedByDescending is stable, so methods with equal priority keep their input order; Venmo (6)
 * comes before PayPal (5), and types scored -1 fall after NoPaymentMethod (0).
 */
private fun sortByPriority(list: List<PaymentMethod>): List<PaymentMethod> {
    return list.sortedByDescending { computePriority(it) }
}

// Gift cards cover the order total first and then the tip; whatever is left
// goes to the first card-like payment method in the list.
private fun distributeDeductions(list: List<PaymentMethod>, basket: Basket): Map<PaymentMethod, Deduction> {
    // Only methods that end up paying something get an entry, so a selected method with nothing to
    // cover is absent from the map.
    val deductions = mutableMapOf<PaymentMethod, Deduction>()
    // Example: total 20.00, tip 3.00, gift balances 15 and 10. The first card takes 15 of the
    // order, leaving 5. The second takes 5 of the order, has 5 left, and then takes the 3.00 tip.
    // A card-like method gets nothing.
    var remainingTotal = basket.total
    var remainingTip = basket.tip

    for (pm in list.filterIsInstance<GiftCardBasketPaymentMethod>()) {
        if (DoubleComparator.isPositive(remainingTotal) && DoubleComparator.isPositive(pm.storeValueCard.getRemainingBalance())) {
            val amount = remainingTotal.coerceAtMost(pm.storeValueCard.getRemainingBalance())
            remainingTotal -= amount
            deductions[pm] = Deduction(order = amount.roundToCents())
        }
        // Subtracts the rounded order share, so the balance left here is measured in whole cents.
        val balanceLeft = pm.storeValueCard.getRemainingBalance() - (deductions[pm]?.order ?: 0.0)
        // A card is tapped for the tip only once the order total is fully covered, so a card whose
        // balance ran out on the order adds no tip.
        if (DoubleComparator.isZero(remainingTotal) && DoubleComparator.isPositive(remainingTip) &&
            DoubleComparator.isPositive(balanceLeft)
        ) {
            val tipAmt = remainingTip.coerceAtMost(balanceLeft)
            remainingTip -= tipAmt
            deductions[pm] = deductions.getOrDefault(pm, Deduction.ZERO).copy(tip = tipAmt.roundToCents())
        }
    }

    // find takes only the first card-like method in list order; any later card-like selection gets
    // no entry. NoPaymentMethod and gift cards never match here.
    val otherPayment = list.find {
        it is CreditCardBasketPaymentMethod || it is FiServCardBasketPaymentMethod ||
                it is FiServNewCardBasketPaymentMethod ||
                it is PayPalBasketPaymentMethod ||
                it is VenmoBasketPaymentMethod
    }
    // With no card-like method selected, any total or tip the gift cards could not cover is left
    // out of the map.
    if (otherPayment != null) {
        if (DoubleComparator.isPositive(remainingTotal)) {
            deductions[otherPayment] = Deduction(order = remainingTotal.roundToCents())
        }
        if (DoubleComparator.isPositive(remainingTip)) {
            // getOrDefault keeps the order share set just above and adds the tip to it.
            deductions[otherPayment] = deductions.getOrDefault(otherPayment, Deduction.ZERO).copy(tip = remainingTip.roundToCents())
        }
    }
    return deductions
}

private fun emptyPaymentMethods(list: List<PaymentMethod>): List<PaymentMethod> {
    // The receiver list is never read; listOfNotNull with no arguments yields an empty list.
    return listOfNotNull()
}

private fun storeSupportsTips(basket: Basket): Boolean {
    // A null store, or a flag that is null or false, gives false.
    return basket.store?.isSupportsTips == true
}

private fun containsScheme(list: List<BillingScheme>, type: String): Boolean {
    // The scheme type must match the given string exactly, case included.
    return list.any { it.type == type }
}

/**
 * The two lists play different roles. All paymentMethods are re-sorted, but deductions come from
 * selectedPaymentMethods in their own order, which decides which gift card is drained first and
 * which card-like method takes the rest.
 */
private fun applyDeductions(paymentsData: PaymentsData, basket: Basket): PaymentsData {
    return paymentsData.copy(
        paymentMethods = sortByPriority(paymentsData.paymentMethods),
        deductions = distributeDeductions(paymentsData.selectedPaymentMethods, basket)
    )
}

/**
 * FiServ card methods and any type not listed here score -1 and sort last.
 */
private fun computePriority(method: PaymentMethod): Int {
    return when {
        method is NoPaymentMethod -> 0
        method is CreditCardBasketPaymentMethod && method.isNew -> 1
        method is CreditCardBasketPaymentMethod && !method.isNew -> 2
        method is GiftCardBasketPaymentMethod && method.isNew -> 3
        method is GiftCardBasketPaymentMethod && !method.isNew -> 4
        method is PayPalBasketPaymentMethod -> 5
        method is VenmoBasketPaymentMethod -> 6
        else -> -1
    }
}

/**
 * Name and email come from the profile; the phone number comes from the argument instead.
 */
private fun buildBillingContact(userProfile: UserProfile, phoneNumber: String): UserInfo.GuestUserInfo {
    return UserInfo.GuestUserInfo(
        firstName = userProfile.firstName,
        lastName = userProfile.lastName,
        email = userProfile.emailAddress,
        phoneNumber = phoneNumber
    )
}

/**
 * Member info carries only the token string and phone number; no name or email is sent.
 */
private fun buildBillingInfo(applicationUser: ApplicationUser, phoneNumber: String): UserInfo.MemberUserInfo {
    return UserInfo.MemberUserInfo(
        oloToken = applicationUser.oloToken.token,
        phoneNumber = phoneNumber
    )
}

private fun buildPaymentOption(method: PaymentMethod, deduction: Deduction): PaymentOption {
    // Any type not matched below reaches error() and throws IllegalStateException. The PayPal and
    // Venmo branches throw NullPointerException through !! when a nonce, or PayPal's device data,
    // is null.
    return when (method) {
        is FiServNewCardBasketPaymentMethod -> FiServPaymentOption(
            method.fiServNewCreditCard.tokenId,
            method.fiServNewCreditCard.accessToken,
            method.fiServNewCreditCard.save
        )
        is FiServCardBasketPaymentMethod -> FiServVaultedCardPaymentOption(method.tokenCard.token)
        is NoPaymentMethod -> PayInStoreOption
        is CreditCardBasketPaymentMethod -> if (method.isNew) {
            method.creditCard.tip = deduction.tip
            // amount is order plus tip: Deduction(order = 5.0, tip = 3.0) sets amount 8.0 and tip
            // 3.0.
            method.creditCard.amount = deduction.total
            CreditCardOption(method.creditCard)
        } else {
            // A saved card is referenced only by its account id; this branch passes on no amount
            // or tip from the deduction.
            SavedBillingAccount(
                accountId = method.creditCard.accountId,
                savedBillingAccountType = com.seltatix.sdk.drabelio.olo.extensions.api.BillingScheme.CreditCard
            )
        }
        is GiftCardBasketPaymentMethod -> {
            method.storeValueCard.tip = deduction.tip
            method.storeValueCard.amount = deduction.total
            // Set to false on every call, whatever the card held before.
            method.storeValueCard.saveOnFile = false
            GiftCardOption(method.storeValueCard)
        }
        is PayPalBasketPaymentMethod -> PayPalOption(method.payPalNonce!!, method.deviceData!!)
        is VenmoBasketPaymentMethod -> VenmoOption(method.venmoNonce!!, method.deviceData)
        else -> error("Unsupported BasketPaymentMethod = $method")
    }
}

private fun buildPaymentSupport(list: List<BillingScheme>): PaymentsConfig {
    // An empty list gives false for every flag. The "prepaid" scheme sets hasGPaySupport.
    // isAvsRequired reads only the first "creditcard" scheme and falls back to false when there is
    // none or its flag is null.
    return PaymentsConfig(
        hasPayInStore = containsScheme(list, "payinstore"),
        hasCreditCardSupport = containsScheme(list, "creditcard"),
        hasGiftCardSupport = containsScheme(list, "giftcard"),
        hasGPaySupport = containsScheme(list, "prepaid"),
        isAvsRequired = list.firstOrNull { it.type == "creditcard" }?.supportsfulladdressverification ?: false
    )
}

/** Rounds to whole cents, half up: 1.005 gives 1.01. */
private fun Double.roundToCents(): Double = (this * 100.0).roundToLong() / 100.0

/** Recomputes the sorted methods and each selected method's share of the basket total and tip. */
fun PaymentsData.withDeductions(basket: Basket): PaymentsData = applyDeductions(this, basket)

/** The methods selected before the user picks one: none. */
fun List<PaymentMethod>.defaultSelection(): List<PaymentMethod> = emptyPaymentMethods(this)

/** The payment ways the basket's billing schemes allow. */
fun List<BillingScheme>.toBillingOptions(): PaymentsConfig = buildPaymentSupport(this)

/** A signed-in member orders with the Olo token and the phone number given at checkout. */
fun ApplicationUser.toOrderCustomer(phoneNumber: String): UserInfo = buildBillingInfo(this, phoneNumber)

/** A guest orders with the name and email entered at checkout. */
fun UserProfile.toOrderCustomer(phoneNumber: String): UserInfo = buildBillingContact(this, phoneNumber)

/** The extension API's payment option for this method, carrying its deduction. */
fun PaymentMethod.toPaymentOption(deduction: Deduction): PaymentOption = buildPaymentOption(this, deduction)

