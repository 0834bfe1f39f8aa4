/*
 * Checks a password against ordered rules and returns the first failure as a ValidationResult for
 * TagUserProperty, or success once all rules pass. The minimum length is read from
 * AppDependencies, so initialize must run first.
 */
package app.security

import android.text.TextUtils
import app.userproperties.TagUserProperty
import app.util2.Validators
import validation.PasswordLengthError
import validation.PasswordMissingDigitError
import validation.PasswordMissingLetterError
import validation.PasswordMissingSymbolError
import validation.PasswordMissingUppercaseError
import model.ValidationResult

object PasswordStrengthValidator
{

    // Only these eight symbols count, so a password whose only special character is a hyphen or a
    // space fails this rule.
    private fun containsSpecialCharacter(password: String): Boolean
    {
        for (character in "!@#\$%^&*")
        {
            if (password.contains(character))
            {
                return true
            }
        }
        return false
    }

    // The order of the checks decides which error is reported. With a minimum of 8, "abc" gets the
    // length error, "Abcdefgh" gets the symbol error and "Abcdefg!" gets the digit error.
    fun validatePassword(password: String): ValidationResult<TagUserProperty>
    {
        // An empty password reports the same length error as a short one.
        if (TextUtils.isEmpty(password))
        {
            return ValidationResult.failure(
                TagUserProperty::class,
                PasswordLengthError
            )
        }
        // A length equal to the minimum passes.
        if (password.length < AppDependencies.api.counters.primary)
        {
            return ValidationResult.failure(
                TagUserProperty::class,
                PasswordLengthError
            )
        }
        if (!Validators.containsLowercase(password))
        {
            return ValidationResult.failure(
                TagUserProperty::class,
                PasswordMissingLetterError
            )
        }
        if (!Validators.containsUppercase(password))
        {
            return ValidationResult.failure(
                TagUserProperty::class,
                PasswordMissingUppercaseError
            )
        }
        if(!containsSpecialCharacter(password))
        {
            return ValidationResult.failure(
                TagUserProperty::class,
                PasswordMissingSymbolError
            )
        }
        if (!Validators.containsDigit(password))
        {
            return ValidationResult.failure(
                TagUserProperty::class,
                PasswordMissingDigitError
            )
        }

        return ValidationResult.success()
    }
}
