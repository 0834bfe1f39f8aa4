/*
 * Draws the platform's list dividers but can drop the one after the final adapter item.
 * getItemOffsets gives that item no space. When onDraw takes over, it skips that item and places
 * every other divider at the child's trailing edge.
 */
package app.touch

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * A DividerItemDecoration that can leave out the divider after the last item
 * (showLastDivider = false).
 */
class DividerDecoration(
    context: Context,
    private val orientation: Int,
    private val showLastDivider: Boolean,
) : DividerItemDecoration(context, orientation) {

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // A child not bound to the adapter has NO_POSITION (-1). Without this test, an empty
        // adapter makes count - 1 equal -1, and that child would count as last.
        return position != RecyclerView.NO_POSITION && position == count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!showLastDivider && isLast(view, parent)) {
            outRect.setEmpty()
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable
        // This falls back to the superclass when every divider is wanted or there is no drawable
        // or layout manager.
        if (showLastDivider || divider == null || parent.layoutManager == null) {
            super.onDraw(c, parent, state)
            return
        }
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (orientation == VERTICAL) {
                // Translation is added so dividers follow animated children. For example, bottom
                // 200 with translationY 10.4 rounds to 210, so the divider ends at 210.
                val bottom = bounds.bottom + Math.round(child.translationY)
                divider.setBounds(parent.paddingLeft, bottom - divider.intrinsicHeight, parent.width - parent.paddingRight, bottom)
            } else {
                val right = bounds.right + Math.round(child.translationX)
                divider.setBounds(right - divider.intrinsicWidth, parent.paddingTop, right, parent.height - parent.paddingBottom)
            }
            divider.draw(c)
        }
    }
}
