package app.widget

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** Divider lines between the rows of a vertical list. */
class ListDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
