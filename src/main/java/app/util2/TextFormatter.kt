package app.util2

import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Puts formatted text into views. */
object TextFormatter {
    /** Sets [text] on [textView], rendering any HTML markup (bold, links, line breaks) it holds. */
    @JvmStatic
    fun applyText(textView: TextView, text: String) {
        textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
