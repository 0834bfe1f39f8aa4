/*
 * Checks profile fields one value at a time and returns a ValidationResult: either success, or a
 * failure naming the property class that failed and an error description. Names use a
 * word-character test, email and phone defer to Validators, and the date passes only if
 * Validators.isAtLeastAge accepts it. The object holds no mutable state, so its functions can be
 * called in any order.
 */
package com.seltatix.apps.stock.views.profile.user

import app.model.store.SignInParam
import app.security.AppDependencies
import validation.DefaultPropertyType
import validation.PhoneStartDigitsError
import org.joda.time.LocalDate
import app.userproperties.CodeUserProperty
import app.userproperties.DateTimeUserProperty
import app.userproperties.LabelUserProperty
import app.userproperties.NameUserProperty
import app.userproperties.TextUserProperty
import app.util2.Validators
import model.ValidationResult
import kotlin.reflect.KClass

object UserValidator {

    /**
     * Numbers starting with either of these digits fail with PhoneStartDigitsError.
     */
    private val validPhoneStartDigits = listOf('0', '1')

    /**
     * Used only as the last argument of Validators.isAtLeastAge in validateDate.
     */
    private val maxDigits = 13

    /**
     * The failure is tagged with the class passed in, so first and last name share this check but
     * fail as NameUserProperty and CodeUserProperty respectively.
     */
    private fun <T : SignInParam> validateRequired(name: String, clazz: KClass<T>): ValidationResult<T> =
        when {
            !Validators.containsWordCharacter(name) -> ValidationResult.failure(clazz, DefaultPropertyType)
            else -> ValidationResult.success()
        }


    fun validateFirstName(firstName: String): ValidationResult<NameUserProperty> = validateRequired(firstName, NameUserProperty::class)

    fun validateLastName(lastName: String): ValidationResult<CodeUserProperty> = validateRequired(lastName, CodeUserProperty::class)

    fun validateEmail(value: String): ValidationResult<LabelUserProperty> =
        when {
            !Validators.isValidEmail(value) -> ValidationResult.failure(LabelUserProperty::class, DefaultPropertyType)
            else -> ValidationResult.success()
        }


    /**
     * Order matters: the empty check guards phoneNumber[0], and a number that fails the length
     * check reports DefaultPropertyType, not PhoneStartDigitsError. A well-formed number starting with
     * '0' gets PhoneStartDigitsError.
     */
    fun validatePhoneNumber(phoneNumber: String): ValidationResult<TextUserProperty> =
        if (phoneNumber.isEmpty()) ValidationResult.failure(TextUserProperty::class, DefaultPropertyType)
        else if (!Validators.isValidPhoneNumber(phoneNumber, AppDependencies.api.counters.tertiary)) ValidationResult.failure(TextUserProperty::class, DefaultPropertyType)
        else if (phoneNumber[0] in validPhoneStartDigits) ValidationResult.failure(TextUserProperty::class, PhoneStartDigitsError)
        else ValidationResult.success()


    /**
     * Joda's monthOfYear is 1-based, so March is passed as 3; any false result from isAtLeastAge
     * fails with DefaultPropertyType.
     */
    fun validateDate(value: LocalDate): ValidationResult<DateTimeUserProperty> = when {
        Validators.isAtLeastAge(value.year, value.monthOfYear, value.dayOfMonth, maxDigits) ->ValidationResult.success()
        else -> ValidationResult.failure(DateTimeUserProperty::class, DefaultPropertyType)
    }
}
