package app.profile

/**
 * Phone numbers are sent and compared as their digits only: "(555) 123-4567" becomes "5551234567".
 */
object PhoneNumberFormatter {
    @JvmStatic
    fun normalize(phoneNumber: String): String = phoneNumber.filter { it.isDigit() }

    @JvmStatic
    fun format(phoneNumber: String): String = normalize(phoneNumber)
}
