package validation

/**
 * Why a user property failed validation (the value of ValidationResult.errors); the sign-up
 * screen picks its message by the description's type.
 */
interface ErrorDescription

/** The generic failure of a field. */
object DefaultPropertyType : ErrorDescription {
    val Instance: DefaultPropertyType get() = this
}

object PasswordLengthError : ErrorDescription

object PasswordMissingDigitError : ErrorDescription

object PasswordMissingLetterError : ErrorDescription

object PasswordMissingSymbolError : ErrorDescription

object PasswordMissingUppercaseError : ErrorDescription

object PhoneStartDigitsError : ErrorDescription

/** A failure described by a message to show the user. */
data class MessageText(val message: String) : ErrorDescription
