package app.phone

import android.text.Editable
import android.text.TextWatcher

/**
 * Fixes text as the user types: whenever [requireCorrection] holds for the text,
 * it is replaced by the result of [applyCorrection].
 */
open class CorrectingTextWatcher(
  private val requireCorrection: (String) -> Boolean,
  private val applyCorrection: (String) -> String
) : TextWatcher {

  /**
   * Guards against re-entry, because clearing and appending to the Editable fire afterTextChanged
   * again.
   */
  private var correcting = false

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

  override fun afterTextChanged(s: Editable?) {
    // Since we know we'll be changing the text in this method, only allow one go.
    // This is convoluted because editing the Editable will trigger this method.
    if (correcting) {
      return
    }

    correcting = true
    // Null text is checked as an empty string.
    val inputText = s?.toString() ?: ""
    if (requireCorrection(inputText)) {
      val fixed = applyCorrection(inputText)
      // The correction must yield text that needs no further correction; otherwise this throws.
      if (requireCorrection(fixed)) {
        throw IllegalStateException("inputText is $inputText, fixed is $fixed and still requireCorrection.")
      }
      // Clear then append replaces the whole text, and both edits re-enter and return early.
      s?.clear()
      s?.append(fixed)
    }
    correcting = false
  }
}
