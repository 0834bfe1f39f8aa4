package ui.order

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.SpecialInstructionsRowBinding

/**
 * Row with the editable special instructions for the product; each edit is reported to the listener
 * given to [bind].
 */
class SpecialInstructionViewHolder(
    private val binding: SpecialInstructionsRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var watcher: TextWatcher? = null

    fun bind(specialInstruction: String, onSpecialInstructionChanged: (String) -> Unit) {
        // The previous row's watcher goes first, so setting the text below reports nothing.
        watcher?.let { binding.specialInstructionsEditText.removeTextChangedListener(it) }
        if (binding.specialInstructionsEditText.text?.toString() != specialInstruction) {
            binding.specialInstructionsEditText.setText(specialInstruction)
        }
        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                onSpecialInstructionChanged(s?.toString().orEmpty())
            }
        }.also { binding.specialInstructionsEditText.addTextChangedListener(it) }
    }

    companion object {
        fun create(parent: ViewGroup): SpecialInstructionViewHolder =
            SpecialInstructionViewHolder(
                SpecialInstructionsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    }
}
