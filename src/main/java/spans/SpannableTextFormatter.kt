package spans

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Turns phrases inside a text into tappable links.
 */
object SpannableTextFormatter {

    /** A phrase of the text that runs [onClick] when tapped; [underline] draws it underlined. */
    data class LinkSpan(val text: String, val onClick: () -> Unit, val underline: Boolean)

    /**
     * Returns [text] with each link's first occurrence made clickable. A phrase that does not
     * occur in the text is skipped. Links keep the TextView's own link colour.
     */
    @JvmStatic
    fun format(resources: Resources, text: String, vararg links: LinkSpan): CharSequence {
        val spannable = SpannableString(text)
        links.forEach { link ->
            val start = if (link.text.isEmpty()) -1 else text.indexOf(link.text)
            if (start >= 0) {
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = link.onClick()

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = link.underline
                    }
                }, start, start + link.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }
}
