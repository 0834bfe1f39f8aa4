/*
 * Validates and classifies payment card numbers by their leading digits, their length and the Luhn
 * checksum. isValidCardNumber strips spaces and dashes once and runs the checksum. Only if that
 * passes does it ask detectBrand for a brand, without normalizing again, and then apply that
 * brand's length rule. detectBrand tries the prefix tables in a fixed order and falls back to
 * Unknown. The only state is the constant prefix tables, so calls share no per-call data.
 */
package payment.card

internal object CardNumberValidator {
    private val AMEX_PREFIXES: Array<String> = arrayOf("34", "37")
    private val DISCOVER_PREFIXES: Array<String> = arrayOf("60", "62", "64", "65")
    private val JCB_PREFIXES: Array<String> = arrayOf("35")
    /**
     * The three-digit prefixes 300–305 and 309 leave out other numbers starting with 30, while 36,
     * 38 and 39 match on two digits.
     */
    private val DINERS_PREFIXES: Array<String> = arrayOf(
        "300", "301", "302", "303", "304", "305", "309", "36", "38", "39"
    )
    private val VISA_PREFIXES: Array<String> =
        arrayOf("4")

    /**
     * Prefixes of mixed length: 2221–2229 together with 223–229 cover 2221 through 2299, 23–26
     * cover 2300–2699, and 270, 271 and 2720 cover the start of the 27 range, alongside 50–55.
     */
    private val MASTERCARD_PREFIXES: Array<String> = arrayOf(
        "2221", "2222", "2223", "2224", "2225", "2226", "2227", "2228", "2229", "223", "224",
        "225", "226", "227", "228", "229", "23", "24", "25", "26", "270", "271", "2720",
        "50", "51", "52", "53", "54", "55"
    )

    /**
     * Returns true on the first matching prefix, so the order of prefixes within a table does not
     * change the result; a blank number matches nothing.
     */
    private fun startsWithAnyPrefix(number: String, vararg prefixes: String): Boolean {
        if (number.isBlank()) {
            return false
        }

        for (prefix: String in prefixes) {
            if (number.startsWith(prefix)) {
                return true
            }
        }

        return false
    }

    fun isValidCardNumber(cardNumber: String): Boolean {
        // Only spaces and dashes are removed, so "4111 1111" becomes "41111111"; any other
        // non-digit survives and later fails the Luhn check.
        val normalized: String = cardNumber.filterNot { it == ' ' || it == '-' }

        // The length check runs only when the checksum has passed, and both must hold.
        return passesLuhnCheck(normalized) &&
            matchesBrandLength(normalized)
    }

    /**
     * Blank input gives false; otherwise every character must be a digit.
     */
    fun isDigitsOnly(value: String): Boolean {
        if (value.isBlank()) {
            return false
        }

        return value.all { it.isDigit() }
    }

    /**
     * Whether or not the provided [cardNumber] matches the length rules
     * for its detected [CardBrand].
     */
    private fun matchesBrandLength(cardNumber: String): Boolean {
        if (cardNumber.isBlank()) {
            return false
        }

        // Passes false because isValidCardNumber has already stripped the separators.
        val brand: CardBrand = detectBrand(cardNumber, false)
        return hasValidLength(cardNumber, brand)
    }

    private fun hasValidLength(cardNumber: String, cardBrand: CardBrand): Boolean {
        if (cardNumber.isBlank() || cardBrand == CardBrand.Unknown) {
            return false
        }

        // American Express needs 15 characters and Diners Club 14; Visa, Discover, Mastercard and
        // JCB all fall through to the 16-character branch.
        val desiredLength: Int = cardNumber.length
        return when (cardBrand) {
            CardBrand.AmericanExpress -> {
                desiredLength == 15
            }
            CardBrand.DinersClub -> {
                desiredLength == 14
            }
            else -> {
                desiredLength == 16
            }
        }
    }

    /**
     * Does the "Luhn" check (A.K.A the "modulus 10" algorithm)
     *
     * @param cardNumber the card number
     * @return `true` if possibly valid, `false` if certainly invalid based on test
     */
    private fun passesLuhnCheck(cardNumber: String): Boolean {
        if (cardNumber.isBlank()) {
            return false
        }

        var sum: Int = 0
        // Starts true and is flipped before each digit, so the rightmost digit is not doubled and
        // every second digit moving left is; for "18", the 8 stays 8 and the 1 becomes 2, giving a
        // sum of 10, so the check passes.
        var double: Boolean = true
        for (i: Int in cardNumber.length - 1 downTo 0) {
            val digit: Char = cardNumber[i]
            // Any character that is not a digit fails the whole number, which is how leftover
            // separators are rejected.
            if (!Character.isDigit(digit)) {
                return false
            }
            var digitNum: Int = Character.getNumericValue(digit)
            double = !double
            if (double) {
                digitNum *= 2
            }
            // Only a doubled digit can exceed 9, and subtracting 9 equals adding its two digits;
            // for example, 7 doubled is 14, which becomes 5.
            if (digitNum > 9) {
                digitNum -= 9
            }
            sum += digitNum
        }
        return (sum % 10) == 0
    }

    /**
     * @param cardNumber the card number
     * @return the possible [CardBrand]
     */
    fun detectBrand(
        cardNumber: String,
        shouldNormalize: Boolean = true
    ): CardBrand {
        if (cardNumber.isBlank()) {
            return CardBrand.Unknown
        }

        // Callers that have already stripped spaces and dashes pass false to skip a second pass.
        val number: String = if (shouldNormalize) {
            cardNumber.filterNot { it == ' ' || it == '-' }
        } else {
            cardNumber
        }
        // The tables are tried in this order and the first match wins; no table's prefix begins
        // with another table's prefix, so each number maps to at most one brand.
        return when {
            startsWithAnyPrefix(
                number,
                *AMEX_PREFIXES
            ) ->
                CardBrand.AmericanExpress
            startsWithAnyPrefix(
                number,
                *DISCOVER_PREFIXES
            ) ->
                CardBrand.Discover
            startsWithAnyPrefix(
                number,
                *VISA_PREFIXES
            ) ->
                CardBrand.Visa
            startsWithAnyPrefix(
                number,
                *MASTERCARD_PREFIXES
            ) ->
                CardBrand.Mastercard
            startsWithAnyPrefix(
                number,
                *JCB_PREFIXES
            ) ->
                CardBrand.JCB
            startsWithAnyPrefix(
                number,
                *DINERS_PREFIXES
            ) ->
                CardBrand.DinersClub
            else ->
                CardBrand.Unknown
        }
    }
}
