/*
 * Snaps a RecyclerView so an item's leading edge lines up with the list's start padding, instead
 * of centring it as LinearSnapHelper does. findSnapView picks the item to align, and
 * calculateDistanceToFinalSnap then returns how far to scroll so that item sits at the start. Both
 * lazily create one OrientationHelper per axis and share it across calls.
 */
package app.ui.recycler

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

class StartSnapHelper : LinearSnapHelper() {
    /**
     * Built from the first layout manager passed in and reused for every later call.
     */
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // Index 0 holds the x distance and index 1 the y; the axis not snapped stays 0, and if
        // neither axis scrolls both stay 0.
        val out = IntArray(2)
        // Only one axis is snapped; the horizontal one takes precedence.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = getDistanceFromStart(targetView, getHorizontalHelper(layoutManager))
        } else if (layoutManager.canScrollVertically()) {
            out[1] = getDistanceFromStart(targetView, getVerticalHelper(layoutManager))
        }
        return out
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper!!
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper!!
    }

    /**
     * The result is positive when the item's leading edge sits after the start padding and
     * negative once it has scrolled past it; e.g. decorated start 30 with padding 16 gives a
     * scroll of 14 px.
     */
    private fun getDistanceFromStart(targetView: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(targetView) - helper.startAfterPadding
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Layout managers other than LinearLayoutManager always fall through to super.findSnapView.
        if (layoutManager is LinearLayoutManager) {
            return if (layoutManager.canScrollHorizontally()) {
                findStartView(layoutManager, getHorizontalHelper(layoutManager))
            } else if (layoutManager.canScrollVertically()) {
                findStartView(layoutManager, getVerticalHelper(layoutManager))
            } else {
                super.findSnapView(layoutManager)
            }
        }
        return super.findSnapView(layoutManager)
    }

    /**
     * Returns null when nothing is visible or the last item is fully shown; otherwise it returns
     * the first visible item or the one right after it.
     */
    private fun findStartView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        return if (layoutManager !is LinearLayoutManager) {
            super.findSnapView(layoutManager)
        } else {
            val firstChild = layoutManager.findFirstVisibleItemPosition()
            // This is the last completely visible position, so the end check only passes once the
            // final item is entirely on screen.
            val lastChild = layoutManager.findLastCompletelyVisibleItemPosition()
            val end = layoutManager.itemCount - 1
            // With 10 items end is 9; once item 9 is fully visible no snap view is returned and
            // the list stays where it is rather than snapping back to an item start.
            if (firstChild == -1 || lastChild == end) {
                return null
            } else {
                // Half uses integer division: with a measurement of 101 the limit is 50, so an end of 50 keeps
                // firstChild; the end must also be above 0.
                val firstChildView = layoutManager.findViewByPosition(firstChild)
                // Snap to the first child if at least half of it is visible, else to the next one.
                if (helper.getDecoratedEnd(firstChildView) >= helper.getDecoratedMeasurement(firstChildView) / 2 &&
                    helper.getDecoratedEnd(firstChildView) > 0
                ) {
                    firstChildView
                } else {
                    // This can be null if the next position has no laid-out view, in which case no
                    // snap happens.
                    layoutManager.findViewByPosition(firstChild + 1)
                }
            }
        }
    }
}
