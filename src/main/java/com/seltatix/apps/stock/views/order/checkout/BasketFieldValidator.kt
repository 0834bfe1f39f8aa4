/*
 * Reports whether a basket has a non-blank value for each named custom field; the curbside vehicle
 * screen uses it to confirm its vehicle fields were saved.
 */
package com.seltatix.apps.stock.views.order.checkout

import com.seltatix.DrabeLioCoreSDK.Models.Basket

object BasketFieldValidator {

    fun hasAllCustomFields(basket: Basket, vararg customFieldNames: String): Boolean {
        return areAllCustomFieldsFilled(basket, *customFieldNames)
    }

    private fun hasFilledCustomField(basket: Basket, customFieldName: String): Boolean {
        // A null field list or a missing label counts as unfilled.
        val field = basket.customFields?.firstOrNull { it.label == customFieldName }
        return field != null && !field.value.isNullOrBlank()
    }

    private fun areAllCustomFieldsFilled(
        basket: Basket,
        vararg customFieldNames: String
    ): Boolean {
        return customFieldNames.all { hasFilledCustomField(basket, it) }
    }
}
