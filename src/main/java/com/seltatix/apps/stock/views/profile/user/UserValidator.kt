package com.seltatix.apps.stock.views.profile.user

import app.model.store.SignInParam
import app.security.AppDependencies
import errors.DefaultPropertyType
import errors.StartDigitError
import org.joda.time.LocalDate
import app.userproperties.CodeUserProperty
import app.userproperties.DateTimeUserProperty
import app.userproperties.LabelUserProperty
import app.userproperties.NameUserProperty
import app.userproperties.TextUserProperty
import app.util2.Validators
import validation.ValidationResult
import kotlin.reflect.KClass

object UserValidator {

    /**
     * Numbers starting with either of these digits fail with StartDigitError.
     */
    private val validPhoneStartDigits = listOf('0', '1')

    private val maxDigits = 13

    /**
     * A value with no word character, as judged by Validators, is invalid. First and last names
     * share this rule but report under different property classes.
     */
    private fun <T : SignInParam> validateRequired(name: String, clazz: KClass<T>): ValidationResult<T> =
        when {
            !Validators.containsWordCharacter(name) -> ValidationResult.invalid(clazz, DefaultPropertyType)
            else -> ValidationResult.valid()
        }


    fun validateFirstName(firstName: String): ValidationResult<NameUserProperty> = validateRequired(firstName, NameUserProperty::class)

    fun validateLastName(lastName: String): ValidationResult<CodeUserProperty> = validateRequired(lastName, CodeUserProperty::class)

    fun validateEmail(value: String): ValidationResult<LabelUserProperty> =
        when {
            !Validators.isValidEmail(value) -> ValidationResult.invalid(LabelUserProperty::class, DefaultPropertyType)
            else -> ValidationResult.valid()
        }


    /**
     * Order matters: the empty check guards phoneNumber[0], and a number that fails the length
     * check reports DefaultPropertyType, not StartDigitError. A well-formed number starting with
     * '0' gets StartDigitError.
     */
    fun validatePhoneNumber(phoneNumber: String): ValidationResult<TextUserProperty> =
        if (phoneNumber.isEmpty()) ValidationResult.invalid(TextUserProperty::class, DefaultPropertyType)
        else if (!Validators.isValidPhoneNumber(phoneNumber, AppDependencies.api().settings.phoneNumberLength)) ValidationResult.invalid(TextUserProperty::class, DefaultPropertyType)
        else if (phoneNumber[0] in validPhoneStartDigits) ValidationResult.invalid(TextUserProperty::class, StartDigitError)
        else ValidationResult.valid()


    /**
     * Valid only when Validators.isAtLeastAge accepts the year, month and day with maxDigits (13)
     * as its last argument.
     */
    fun validateDate(value: LocalDate): ValidationResult<DateTimeUserProperty> = when {
        Validators.isAtLeastAge(value.year, value.monthOfYear, value.dayOfMonth, maxDigits) ->ValidationResult.valid()
        else -> ValidationResult.invalid(DateTimeUserProperty::class, DefaultPropertyType)
    }
}
