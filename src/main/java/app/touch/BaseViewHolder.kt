/*
 * Open base holder that adds nothing to RecyclerView.ViewHolder.
 */
package app.touch

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
