/*
 * Styles parts of a SpannableStringBuilder by finding each given substring case-insensitively and
 * spanning it bold or in a color. Only the first occurrence of each substring is styled.
 */
package app.common

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

fun SpannableStringBuilder.boldSubstrings(vararg subStrings: String) {
    // Searched once up front; spans never change characters, so offsets stay valid.
    val linearText = this.toString()
    subStrings.forEach { text ->
        val indexOfTarget = linearText.indexOf(text, startIndex = 0, ignoreCase = true)
        // Substrings that are not present are skipped
        if (indexOfTarget < 0) return@forEach
        // An inclusive span also covers text inserted later at either edge.
        this.setSpan(
            StyleSpan(Typeface.BOLD),
            indexOfTarget,
            indexOfTarget + text.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
}

fun SpannableStringBuilder.colorSubstrings(@ColorInt color: Int, vararg subStrings: String) {
    val linearText = this.toString()
    subStrings.forEach { text ->
        val indexOfTarget = linearText.indexOf(text, startIndex = 0, ignoreCase = true)
        // Substrings that are not present are skipped
        if (indexOfTarget < 0) return@forEach
        // Unlike the bold span, text inserted at the edges stays uncolored.
        this.setSpan(
            ForegroundColorSpan(color),
            indexOfTarget,
            indexOfTarget + text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
