package app.component

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Spans for formatted text.
 */
object SpannableTextFormatter {

    /**
     * A span that runs onClick when its text is tapped; the text keeps its own colour and
     * underline, which other spans set. The TextView needs link movement for taps to arrive.
     */
    @JvmStatic
    fun clickable(onClick: () -> Unit): ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        override fun updateDrawState(ds: TextPaint) {}
    }
}
