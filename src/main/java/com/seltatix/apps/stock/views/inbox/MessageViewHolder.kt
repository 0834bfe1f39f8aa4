/*
 * Binds one inbox message to a row inflated from InboxMessageItemBinding. The row shows a title,
 * text, formatted launch time, an optional image loaded with Picasso, and a dismiss button that
 * passes the message to deleteMessageCallback. create inflates the row and wraps it in a holder.
 */
package com.seltatix.apps.stock.views.inbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.talvoza.GalberiaMessage
import com.squareup.picasso.Picasso
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import ui.binding.InboxMessageItemBinding

/**
 * One inbox message row: title, body, launch time, hero image and, for dismissable messages, a
 * dismiss button that hands the message to the delete callback.
 */
class MessageViewHolder(
    private val binding: InboxMessageItemBinding,
    private val deleteMessageCallback: (message: GalberiaMessage) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /** Implemented by the screen hosting the inbox list. */
    interface Callback

    fun bind(message: GalberiaMessage, callback: Callback) {
        binding.inboxMessageTitle.text = message.title ?: ""
        // Body wins, then subtitle, then an empty string.
        binding.inboxMessageDescription.text = message.body ?: message.subtitle ?: ""
        // DateTime(Object) reads the time in the device's default zone. The pattern prints an
        // abbreviated month, an unpadded day and a 12-hour clock with AM/PM; a null launchTime
        // leaves an empty string.
        binding.inboxMessageDate.text = message.launchTime?.let { DateTimeFormat.forPattern("MMM d, yyyy h:mm a").print(DateTime(it)) } ?: ""
        val imageUrl = message.heroContent?.url
        // Visibility is set on every bind because rows are reused, and a blank or null URL hides
        // the image without loading anything.
        binding.inboxMessageImage.visibility = if (imageUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        if (!imageUrl.isNullOrBlank()) {
            Picasso.with(binding.root.context).load(imageUrl).into(binding.inboxMessageImage)
        }
        binding.inboxMessageDismissButton.visibility = if (message.dismissable) View.VISIBLE else View.GONE
        // Replaced on each bind, so a reused row only ever deletes the message it currently shows.
        binding.inboxMessageDismissButton.setOnClickListener { deleteMessageCallback(message) }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, deleteMessageCallback: (message: GalberiaMessage) -> Unit): MessageViewHolder {
            // attachToParent is false because RecyclerView adds the row to the list itself.
            val binding = InboxMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MessageViewHolder(binding, deleteMessageCallback)
        }
    }
}
