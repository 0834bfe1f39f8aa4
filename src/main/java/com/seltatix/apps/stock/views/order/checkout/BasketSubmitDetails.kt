/*
 * Collects checkout details around a snapshot of the basket taken at construction, with optional
 * phone number, gift cards, tip, payment and final snapshot fields, and prints them all through
 * toString.
 */
package com.seltatix.apps.stock.views.order.checkout

import com.seltatix.DrabeLioCoreSDK.Models.Basket

class BasketSubmitDetails private constructor(
    private val initialBasketInfo: BasketInfo,
    var phoneNumber: String? = null,
    private var giftCards: List<Any> = listOf(),
    private var tipInfo: TipsInfo? = null,
    private var payInStore: Boolean? = null,
    private var creditCard: String? = null,
    private var finalBasketInfo: BasketInfo? = null
) {

    /**
     * The only public constructor: it captures BasketInfo from the basket right away and leaves
     * every other field at its default.
     */
    constructor(basket: Basket) : this(BasketInfo(basket))

    /**
     * Replaces any earlier tip info.
     */
    fun setTipInfo(supportsTips: Boolean, tipPercentage: Double) {
        tipInfo = TipsInfo(supportsTips = supportsTips, tipPercentage = tipPercentage)
    }

    override fun toString(): String {
        return "BasketSubmitDetails(initialBasketInfo=" + initialBasketInfo + ", phoneNumber=" + phoneNumber +
            ", giftCards=" + giftCards + ", tipInfo=" + tipInfo + ", payInStore=" + payInStore +
            ", creditCard=" + creditCard + ", finalBasketInfo=" + finalBasketInfo + ")"
    }
}
