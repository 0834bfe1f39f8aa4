/*
 * Text watcher that trims phone number input down to the length limit.
 */
package app.phone

class PhoneNumberTextWatcher :  CorrectingTextWatcher(
    ::isPhoneNumberAboveLengthLimit,
    ::shrinkPhoneNumber
)
