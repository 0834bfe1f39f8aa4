/*
 * Checks CardNumberValidator.isValidCardNumber on whole strings. Spaces or dashes between digit
 * groups are accepted, while a failed Luhn sum, a wrong length, an unknown prefix, dots as
 * separators or an empty string give false.
 */
package payment.card

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CardNumberValidatorTest {

    @Test
    fun acceptsKnownBrandsWithTheirLengthAndLuhnSum() {
        assertTrue(CardNumberValidator.isValidCardNumber("4111 1111 1111 1111"))
        assertTrue(CardNumberValidator.isValidCardNumber("3782-822463-10005"))
        assertTrue(CardNumberValidator.isValidCardNumber("5555555555554444"))
    }

    @Test
    fun rejectsBadSumWrongLengthUnknownPrefixAndStrayCharacters() {
        // Differs from the first accepted number only in its last digit, so only the Luhn sum
        // fails.
        assertFalse(CardNumberValidator.isValidCardNumber("4111111111111112"))
        assertFalse(CardNumberValidator.isValidCardNumber("378282246310005 1"))
        assertFalse(CardNumberValidator.isValidCardNumber("9111111111111111"))
        assertFalse(CardNumberValidator.isValidCardNumber("4111.1111.1111.1111"))
        assertFalse(CardNumberValidator.isValidCardNumber(""))
    }
}
