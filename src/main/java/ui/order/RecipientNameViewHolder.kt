package ui.order

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.RowProductRecipientNameSectionBinding

/**
 * Row with the editable "who is this for" recipient name; each edit is reported to the listener
 * given to [bind].
 */
class RecipientNameViewHolder(
    private val binding: RowProductRecipientNameSectionBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var watcher: TextWatcher? = null

    fun bind(recipientName: String, onRecipientNameChanged: (String) -> Unit) {
        // The previous row's watcher goes first, so setting the text below reports nothing.
        watcher?.let { binding.recipientName.removeTextChangedListener(it) }
        if (binding.recipientName.text?.toString() != recipientName) {
            binding.recipientName.setText(recipientName)
        }
        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                onRecipientNameChanged(s?.toString().orEmpty())
            }
        }.also { binding.recipientName.addTextChangedListener(it) }
    }

    companion object {
        fun create(parent: ViewGroup): RecipientNameViewHolder =
            RecipientNameViewHolder(
                RowProductRecipientNameSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    }
}
