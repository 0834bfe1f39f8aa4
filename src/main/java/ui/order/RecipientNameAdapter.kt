/*
 * Single-row adapter that holds a recipient name and reports edits made in its row.
 */
package ui.order

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RecipientNameAdapter(
    val onRecipientNameUpdate: (String) -> Unit,
) : RecyclerView.Adapter<RecipientNameViewHolder>() {

    /**
     * Setting a different name rebinds the row; an equal value does nothing.
     */
    var recipientName: String = ""
        set(newRecipientName) {
            val currentRecipientName = field
            field = newRecipientName
            if (currentRecipientName != newRecipientName) {
                notifyItemChanged(0)
            }
        }

    override fun onBindViewHolder(holder: RecipientNameViewHolder, position: Int) {
        holder.bind(recipientName = recipientName) {
            // The lambda reads recipientName when it is invoked, so only text that differs from
            // the stored name is forwarded.
            if (it != recipientName) {
                onRecipientNameUpdate.invoke(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientNameViewHolder =
        RecipientNameViewHolder.create(parent)

    override fun getItemCount(): Int = 1
}
