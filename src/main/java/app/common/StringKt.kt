/*
 * String checks that treat the literal text "null" like an empty string.
 */
package app.common

import android.text.TextUtils

fun String.isBlankOrNull(): Boolean {
    return TextUtils.isEmpty(this) || this == "null"
}

fun String?.isNotEmptyOrNull(): Boolean {
    return !(this == null || isEmpty() || this == "null")
}
