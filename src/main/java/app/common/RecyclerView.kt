/*
 * Extension helpers that attach an adapter, a layout manager, decorations and snapping to a
 * RecyclerView. The caller's configuration block runs last, so it sees the finished setup and can
 * override it.
 */
package app.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun RecyclerView.attachSnapHelper(helper: SnapHelper) {
    // SnapHelper.attachToRecyclerView throws IllegalStateException if a fling listener is already
    // set, so the existing one is cleared first.
    onFlingListener = null
    helper.attachToRecyclerView(this)
}

fun <ViewHolderType : RecyclerView.ViewHolder> RecyclerView.setUpRecyclerView(
    adapter: RecyclerView.Adapter<ViewHolderType>,
    layoutManager: RecyclerView.LayoutManager,
    vararg itemDecorations: RecyclerView.ItemDecoration,
    configurationBlock: RecyclerView.() -> Unit
) {
    this.adapter = adapter
    this.layoutManager = layoutManager
    // Decorations are appended, so calling this twice on the same view stacks duplicate
    // decorations.
    for (itemDecoration in itemDecorations) addItemDecoration(itemDecoration)
    configurationBlock()
}

fun <ViewHolderType : RecyclerView.ViewHolder> RecyclerView.setUpLinearRecyclerView(
    adapter: RecyclerView.Adapter<ViewHolderType>,
    orientation: Int,
    vararg itemDecorations: RecyclerView.ItemDecoration,
    configurationBlock: RecyclerView.() -> Unit = {},
) {
    // Builds a LinearLayoutManager that is never reversed, then delegates the rest of the setup.
    setUpRecyclerView(
        adapter,
        LinearLayoutManager(context, orientation, false),
        *itemDecorations,
        configurationBlock = configurationBlock
    )
}
