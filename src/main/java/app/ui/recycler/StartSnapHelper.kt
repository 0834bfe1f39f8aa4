package app.ui.recycler

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.s_2

class StartSnapHelper : s_2() {
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    override fun c(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // Entry 0 holds the horizontal distance and entry 1 the vertical one; the untaken branch
        // leaves 0, and both stay 0 if neither check passes.
        val out = IntArray(2)
        // Only one axis is snapped; the horizontal one takes precedence.
        if (layoutManager.l()) {
            out[0] = getDistanceFromStart(targetView, getHorizontalHelper(layoutManager))
        } else if (layoutManager.m()) {
            out[1] = getDistanceFromStart(targetView, getVerticalHelper(layoutManager))
        }
        return out
    }

    /**
     * Both helpers are built on first use and reused for every later call, whatever layoutManager
     * is passed.
     */
    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.c(layoutManager)
        }
        return verticalHelper!!
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.a(layoutManager)
        }
        return horizontalHelper!!
    }

    private fun getDistanceFromStart(targetView: View, helper: OrientationHelper): Int {
        return helper.g(targetView) - helper.m()
    }

    override fun h(layoutManager: RecyclerView.LayoutManager): View? {
        // Layout managers other than LinearLayoutManager always fall through to super.h.
        if (layoutManager is LinearLayoutManager) {
            return if (layoutManager.l()) {
                findStartView(layoutManager, getHorizontalHelper(layoutManager))
            } else if (layoutManager.m()) {
                findStartView(layoutManager, getVerticalHelper(layoutManager))
            } else {
                super.h(layoutManager)
            }
        }
        return super.h(layoutManager)
    }

    private fun findStartView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        return if (layoutManager !is LinearLayoutManager) {
            super.h(layoutManager)
        } else {
            val firstChild = layoutManager.a2()
            val lastChild = layoutManager.b2()
            val end = layoutManager.Z() - 1
            if (firstChild == -1 || lastChild == end) {
                return null
            } else {
                // Half uses integer division: with e = 101 the limit is 50, so d = 50 keeps
                // firstChild; d must also be above 0.
                val firstChildView = layoutManager.D(firstChild)
                // Snap to the first child if at least half of it is visible, else to the next one.
                if (helper.d(firstChildView) >= helper.e(firstChildView) / 2 &&
                    helper.d(firstChildView) > 0
                ) {
                    firstChildView
                } else {
                    layoutManager.D(firstChild + 1)
                }
            }
        }
    }
}
