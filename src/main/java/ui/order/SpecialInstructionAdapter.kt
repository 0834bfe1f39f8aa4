/*
 * Single-row adapter that holds a special instruction text and reports user edits through
 * onSpecialInstructionUpdate.
 */
package ui.order

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SpecialInstructionAdapter(
    val onSpecialInstructionUpdate: (String) -> Unit,
) : RecyclerView.Adapter<SpecialInstructionViewHolder>() {

    /**
     * The row is refreshed only when the new text differs, so reassigning the same value avoids a
     * rebind.
     */
    var specialInstruction: String = ""
        set(newSpecialInstruction) {
            val currentSpecialInstruction = field
            field = newSpecialInstruction
            if (currentSpecialInstruction != newSpecialInstruction) {
                notifyItemChanged(0)
            }
        }

    override fun onBindViewHolder(holder: SpecialInstructionViewHolder, position: Int) {
        holder.bind(specialInstruction = specialInstruction) {
            // The text is compared against the current property at callback time, so an unchanged
            // text is never reported.
            if (it != specialInstruction) {
                onSpecialInstructionUpdate.invoke(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialInstructionViewHolder =
        SpecialInstructionViewHolder.create(parent)

    override fun getItemCount(): Int = 1
}
