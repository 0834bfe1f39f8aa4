/*
 * Static checks for form input: character-class tests, an age threshold from a birth date, and
 * phone, email and password rules. Phone and password checks strip whitespace, and phone also
 * strips non-digits, before measuring length. Ages are whole years measured against the current
 * Calendar.
 */
package app.util2

import android.text.TextUtils
import android.util.Patterns
import java.util.Calendar
import java.util.regex.Pattern

@Suppress("unused")
object Validators {

    private val upperCasePattern = Pattern.compile("[A-Z]")
    private val lowerCasePattern = Pattern.compile("[a-z]")
    private val digitPattern = Pattern.compile("[0-9]")

    private val digitsPattern = Pattern.compile("[0-9]+")
    private val letterPattern = Pattern.compile("[a-zA-Z]")
    private val nonAlphanumericPattern = Pattern.compile("[^a-zA-Z0-9 ]")
    private val zipCodePattern = Pattern.compile("^[0-9]{5}(?:-[0-9]{4})?$")

    /**
     * month is 1-based (callers pass Joda's monthOfYear); returns -1 when the date lies in the future.
     */
    private fun calculateAge(year: Int, month: Int, day: Int): Int {
        val current = Calendar.getInstance()
        val dob: Calendar = Calendar.getInstance()
        // Calendar months are 0-based, hence month - 1. The lenient Calendar rolls an out-of-range
        // day into the next month.
        dob.set(year, month - 1, day)
        if (dob.after(current)) {
            return -1
        }

        var year1 = current[Calendar.YEAR]
        var year2 = dob[Calendar.YEAR]
        var age = year1 - year2
        var month1 = current[Calendar.MONTH]
        var month2 = dob[Calendar.MONTH]
        // Example: same month, birth day 20, today 10 gives one year less, because that birthday
        // has not come yet.
        if (month2 > month1) {
            age--
        } else if (month1 == month2) {
            var day1 = current[Calendar.DAY_OF_MONTH]
            var day2 = dob[Calendar.DAY_OF_MONTH]
            if (day2 > day1) {
                age--
            }
        }

        return age
    }

    @JvmStatic
    fun containsDigit(text: String): Boolean {
        val matcher = digitPattern.matcher(text)
        return matcher.find()
    }

    @JvmStatic
    fun containsLowercase(text: String): Boolean {
        val matcher = lowerCasePattern.matcher(text)
        return matcher.find()
    }

    @JvmStatic
    fun containsUppercase(text: String): Boolean {
        val matcher = upperCasePattern.matcher(text)
        return matcher.find()
    }

    private fun isOfMinAge(year: Int, month: Int, day: Int, minAge: Int): Boolean {
        return with(calculateAge(year, month, day)) {
            // A future birth date yields -1 and fails, even when minAge is zero or negative.
            this >= 0 && this >= minAge
        }
    }

    @JvmStatic
    fun isAtLeastAge(year: Int, day: Int, month: Int, @Suppress("SameParameterValue") minAge: Int): Boolean {
        // isOfMinAge reads this method's second argument as the month and its third as the day.
        return isOfMinAge(year, day, month, minAge)
    }

    @JvmStatic
    fun isValidPhoneNumber(number: String, numberLength: Int): Boolean {
        // Keeps digits only, so "23 45-67" becomes "234567" before the checks below.
        val digits = removeWhitespace(number.replace("""[^\d]+""".toRegex(), ""))
        // Rejects an empty result, a leading 1, or a Patterns.PHONE mismatch. Otherwise the digit
        // count must equal numberLength exactly.
        return if (TextUtils.isEmpty(digits) ||
                digits.startsWith("1") ||
                !Patterns.PHONE.matcher(digits).matches()) false
        else digits.trim { it <= ' ' }.length == numberLength
    }

    @JvmStatic
    fun isValidEmail(target: String?): Boolean {
        return if (target == null) false else Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    @JvmStatic
    fun containsWordCharacter(string: String): Boolean {
        // This is a whole-string match: the surrounding .* allow one letter, digit or underscore
        // anywhere. Because '.' does not match line breaks, multi-line text returns false.
        return Regex(".*\\w.*").matches(string)
    }

    @JvmStatic
    fun isValidPassword(password: String, passwordMinLength: Int, passwordMaxLength: Int): Boolean {
        // Whitespace anywhere is dropped first, so "ab cd" counts 4. Both length bounds are
        // inclusive.
        val cleaned = removeWhitespace(password)
        return if (TextUtils.isEmpty(cleaned)) false
        else cleaned.trim { it <= ' ' }.length in passwordMinLength..passwordMaxLength
    }

    @JvmStatic
    fun removeWhitespace(string: String?): String {
        return string?.replace("\\s+".toRegex(), "") ?: ""
    }
}
