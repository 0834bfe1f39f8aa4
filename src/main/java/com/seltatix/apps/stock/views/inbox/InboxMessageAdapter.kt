/*
 * Backs the inbox list, switching between one placeholder row and one row per message.
 * submitMessages replaces the list, computes a diff between the old and new lists, and notifies
 * the list. getItemCount, getItemViewType and onBindViewHolder all branch on whether the list is
 * empty, so they must stay consistent with each other.
 */
package com.seltatix.apps.stock.views.inbox

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.talvoza.GalberiaMessage

class InboxMessageAdapter(
    private val callback: MessageViewHolder.Callback,
    private val deleteMessageCallback: (message: GalberiaMessage) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    private var messages: List<GalberiaMessage> = emptyList()

    private fun isListEmpty(): Boolean = messages.isEmpty()

    /**
     * An empty list still reports one row for the placeholder. For example, 0 messages gives 1
     * row, and 3 messages give 3 rows.
     */
    override fun getItemCount(): Int = if (isListEmpty()) 1 else messages.size

    fun submitMessages(updatedMessages: List<GalberiaMessage>) {
        // The new list must be assigned before calculateDiff, because MessageDiffCallback reads
        // the new side from adapter.messages.
        val oldMessages = messages
        messages = updatedMessages
        val diffResult = DiffUtil.calculateDiff(MessageDiffCallback(oldMessages, this))
        diffResult.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    /**
     * Type 0 means the empty state and type 1 means a message, and these must match the cases in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if (isListEmpty()) 0 else 1

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder holder binds nothing, so messages is never indexed while the list is
        // empty.
        if (viewHolder is MessageViewHolder) {

            val message = messages[position]
            viewHolder.bind(message, callback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> EmptyStateViewHolder.create(parent)
            1 -> MessageViewHolder.create(parent, deleteMessageCallback)
            else -> throw IllegalStateException("Unknown type = $viewType")
        }
    }

    /**
     * Items count as the same when their messageId matches. Their contents count as the same when
     * the messages are equal.
     */
    private class MessageDiffCallback(
        private val oldMessages: List<GalberiaMessage>,
        private val adapter: InboxMessageAdapter
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldMessages.size

        override fun getNewListSize(): Int = adapter.messages.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldMessages[oldItemPosition].messageId == adapter.messages[newItemPosition].messageId

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldMessages[oldItemPosition] == adapter.messages[newItemPosition]
    }
}
