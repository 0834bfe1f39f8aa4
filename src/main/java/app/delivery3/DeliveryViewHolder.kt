/*
 * Common sealed base, so the adapter treats all row holders as one type.
 */
package app.delivery3

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal sealed class DeliveryViewHolder(view: View) : RecyclerView.ViewHolder(view)
