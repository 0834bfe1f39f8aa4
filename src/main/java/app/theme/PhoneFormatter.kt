package app.theme

/**
 * Only whitespace, dashes and parentheses go, so "(555) 123-4567" becomes "5551234567".
 */
object PhoneFormatter {

    // Strips whitespace, dashes and parentheses.
    fun normalizePhone(input: String): String =
            input.replace(Regex("[\\s\\-()]"), "")

}
