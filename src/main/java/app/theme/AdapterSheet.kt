/*
 * Wraps any RecyclerView adapter in a bottom sheet dialog. A vertical list with ListDecoration
 * between items becomes the dialog's content, and it is built once when the dialog is constructed.
 */
package app.theme

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.ListDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog

class AdapterSheet(context: Context, adapter: RecyclerView.Adapter<*>) :
        BottomSheetDialog(context) {

    init {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(ListDecoration(context))
            this.adapter = adapter
            setContentView(this)
        }
    }
}
