/*
 * Draws vertical list dividers with the inset divider drawable and leaves no gap after the last
 * item.
 */
package basket.navigation

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zipscene.mobile.sns.R

class InsetDividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {

    init {
        val d = ResourcesCompat.getDrawable(context.resources, R.drawable.inset_divider_decoration, null)
        // If the drawable cannot be loaded, the divider already set by DividerItemDecoration is
        // kept.
        d?.let {
            setDrawable(it)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)
        val itemCount: Int = state.itemCount

        // With 4 items, the view at position 3 gets an empty offset, so no divider space follows
        // it, and every other view gets the usual divider offset.
        if (position == itemCount - 1) {
            outRect.setEmpty()
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
