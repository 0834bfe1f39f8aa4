/*
 * Types the failures AddCreditCardViewModel posts to errorLiveData, one subclass per checked
 * field. Being sealed, it allows an exhaustive when in observers.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.creditcard

/**
 * stringResError holds the ErrorStrings message id given at construction.
 */
sealed class CreditCardError(
    val stringResError: Int
) {
    class InvalidCardNumber(stringResError: Int) : CreditCardError(stringResError)

    class InvalidExpiry(stringResError: Int) : CreditCardError(stringResError)

    class InvalidCvv(stringResError: Int) : CreditCardError(stringResError)

    class InvalidZip(stringResError: Int) : CreditCardError(stringResError)

    class InvalidAddress(stringResError: Int) : CreditCardError(stringResError)

    class InvalidCity(stringResError: Int) : CreditCardError(stringResError)

    class InvalidState(stringResError: Int) : CreditCardError(stringResError)
}
