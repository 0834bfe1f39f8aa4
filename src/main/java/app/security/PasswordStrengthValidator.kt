package app.security

import android.text.TextUtils
import app.userproperties.TagUserProperty
import app.util2.Validators
import app.validation.PasswordLengthError
import app.validation.PasswordMissingDigitError
import app.validation.PasswordMissingLetterError
import app.validation.PasswordMissingSymbolError
import app.validation.PasswordMissingUppercaseError
import model.ValidationResult

object PasswordStrengthValidator
{

    // Only these eight symbols count; others such as '-' or '_' do not.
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

    // Checks run in this order and only the first failure is returned, so a short password always
    // reports a length error before any missing-character error.
    fun validatePassword(password: String): ValidationResult<TagUserProperty>
    {
        // An empty password fails before the minimum length is read.
        if (TextUtils.isEmpty(password))
        {
            return ValidationResult.invalid(
                TagUserProperty::class,
                PasswordLengthError
            )
        }
        // No maximum length is enforced here.
        if (password.length < AppDependencies.api.counters.minPasswordLength)
        {
            return ValidationResult.invalid(
                TagUserProperty::class,
                PasswordLengthError
            )
        }
        if (!Validators.containsLowercase(password))
        {
            return ValidationResult.invalid(
                TagUserProperty::class,
                PasswordMissingDigitError
            )
        }
        if (!Validators.containsUppercase(password))
        {
            return ValidationResult.invalid(
                TagUserProperty::class,
                PasswordMissingUppercaseError
            )
        }
        if(!containsSpecialCharacter(password))
        {
            return ValidationResult.invalid(
                TagUserProperty::class,
                PasswordMissingSymbolError
            )
        }
        if (!Validators.containsDigit(password))
        {
            return ValidationResult.invalid(
                TagUserProperty::class,
                PasswordMissingLetterError
            )
        }

        return ValidationResult.valid()
    }
}
