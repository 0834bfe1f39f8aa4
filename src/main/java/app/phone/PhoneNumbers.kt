/*
 * Decides when a phone number is too long and cuts it back, measuring its length after
 * normalization.
 */
package app.phone

import app.profile.PhoneNumberFormatter

fun isPhoneNumberAboveLengthLimit(phoneNumber: String) = phoneNumber.exceedsLengthLimit()

fun shrinkPhoneNumber(phoneNumber: String) = phoneNumber.trimToLengthLimit()

private fun String.exceedsLengthLimit() = !fitsLengthLimit()

private fun String.fitsLengthLimit() = this
    .let { PhoneNumberFormatter.normalize(it) }
    .let { it.length <= 10 }

/**
 * Drops one trailing character at a time until the normalized form has at most 10 characters; tail
 * recursion keeps long trims off the stack.
 */
private tailrec fun String.trimToLengthLimit(): String =
        if (fitsLengthLimit()) {
            // This string already fits the length limit.
            this
        } else {
            this.dropLast(1).trimToLengthLimit()
        }
