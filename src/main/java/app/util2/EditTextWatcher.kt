package app.util2

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a free-text field (a name) from starting with whitespace: leading blanks are removed as
 * they are typed or pasted, so the field holds either nothing or text starting with a character.
 */
class EditTextWatcher(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        val leading = s.length - s.trimStart().length
        if (leading > 0) {
            // Editing s calls this watcher again, which then finds nothing left to remove.
            s.delete(0, leading)
            editText.setSelection(editText.text?.length ?: 0)
        }
    }
}
