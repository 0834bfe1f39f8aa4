/*
 * Reduces AppBarLayout offset callbacks to three states and calls the matching open hook only when
 * the state changes. Subclasses override onExpanded, onCollapsed or onIdle, and isExpanded reports
 * the last state seen.
 */
package app.common

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

open class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class OffsetState {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Because the state starts as EXPANDED, a first callback with offset 0 fires no onExpanded.
     */
    private var currentState = OffsetState.EXPANDED // Assume it starts expanded

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when {
            verticalOffset == 0 -> {
                if (currentState != OffsetState.EXPANDED) {
                    onExpanded()
                }
                currentState = OffsetState.EXPANDED
            }
            // Offsets are zero or negative as the bar collapses. With a totalScrollRange of 300,
            // an offset of -300 counts as collapsed and -150 counts as idle.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                if (currentState != OffsetState.COLLAPSED) {
                    onCollapsed()
                }
                currentState = OffsetState.COLLAPSED
            }
            else -> {
                if (currentState != OffsetState.IDLE) {
                    onIdle()
                }
                currentState = OffsetState.IDLE
            }
        }
    }

    open fun onExpanded() {
        // Do nothing
    }

    open fun onCollapsed() {
        // Do nothing
    }

    open fun onIdle() {
        // Do nothing
    }

    val isExpanded: Boolean
        get() = currentState == OffsetState.EXPANDED
}
