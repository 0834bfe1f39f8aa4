/*
 * Pairs a title and two step buttons with a RecyclerView that is supplied later through
 * setRecyclerView. Each button repeatedly calls scrollLeft or scrollRight, which target the item
 * just outside the first or last visible position, hand it to scrollToPosition and then refresh
 * the buttons. The scroll listener registered in setRecyclerView refreshes the buttons on every
 * scroll. Before setRecyclerView runs, or after detaching clears the reference, these methods
 * return without acting, and they also return when the layout manager is not a
 * LinearLayoutManager.
 */
package com.seltatix.toolkit.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.toolkit.views.RepeatTouchListener
import app.ui.LayoutIds
import app.ui.LoadingViewIds
import app.ui.ResourceStyleables

class ToolkitRecyclerScrollerView @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0,
                                                            defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Nullable so it can be cleared on detach; every reader checks it first.
     */
    private var recyclerView: RecyclerView? = null
    private lateinit var buttonScrollLeft: ImageView
    private lateinit var buttonScrollRight: ImageView


    init {
        inflate(context, LayoutIds.toolkit_recycler_scroller,this)
        setupViews(attrs)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews(attrs: AttributeSet?) {
        // The title is the only styled attribute read; a missing one yields null, leaving the
        // label empty.
        val typedArray = context.obtainStyledAttributes(attrs, ResourceStyleables.ToolkitRecyclerScrollerView);
        val title = typedArray.getString(ResourceStyleables.ToolkitRecyclerScrollerView_title)
        findViewById<TextView>(LoadingViewIds.text_title).text = title
        typedArray.recycle()

        buttonScrollLeft = findViewById(LoadingViewIds.button_scroll_left)
        buttonScrollRight = findViewById(LoadingViewIds.button_scroll_right)

        buttonScrollLeft.setOnTouchListener(RepeatTouchListener({ scrollLeft() }))
        buttonScrollRight.setOnTouchListener(RepeatTouchListener({ scrollRight() }))
    }

    /**
     * Target is one before the value from findFirstVisibleItemPosition; a negative target skips the scroll but still
     * refreshes the buttons.
     */
    private fun scrollLeft() {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition() - 1
        if (firstVisibleItemPosition >= 0) {
            scrollToPosition(firstVisibleItemPosition)
        }
        updateButtonStates()
    }

    private fun scrollRight() {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        // A missing adapter counts as zero items, so no target is ever below it and nothing
        // scrolls.
        val itemCount = recyclerView?.adapter?.itemCount ?: 0
        // Example: with findLastVisibleItemPosition giving 4 and 5 items, the target is 5, which is not below 5, so nothing
        // scrolls.
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition() + 1
        if (lastVisibleItemPosition < itemCount) {
            scrollToPosition(lastVisibleItemPosition)
        }
        updateButtonStates()
    }

    /**
     * Targets outside the attached children go to smoothScrollToPosition; targets already laid out are reached by an
     * offset from that child's left edge.
     */
    private fun scrollToPosition(position: Int) {
        val rv = recyclerView ?: return
        // Child 0 and the last child bound the range of positions that are currently laid out.
        val firstVisibleView = rv.getChildAt(0)
        val lastVisibleView = rv.getChildAt(rv.childCount - 1)

        val firstVisibleItemPosition = rv.getChildLayoutPosition(firstVisibleView)
        val lastVisibleItemPosition = rv.getChildLayoutPosition(lastVisibleView)

        // Positions outside that range are not attached, so only the RecyclerView can scroll to
        // them.
        if (position > lastVisibleItemPosition || position < firstVisibleItemPosition) {
            rv.smoothScrollToPosition(position)
        } else {
            // Converts the adapter position into a child index. For example, if the first attached
            // child is position 3 and the target is 5, the index is 2.
            val childPosition = position - firstVisibleItemPosition
            if (childPosition in 0 until rv.childCount) {
                val child = rv.getChildAt(childPosition)
                val layoutParams = child.layoutParams
                val leftMargin = if (layoutParams is ViewGroup.MarginLayoutParams) {
                    MarginLayoutParamsCompat.getMarginStart(layoutParams)
                } else {
                    0
                }
                // For example, a child at left 40 with a start margin of 8 gives a scroll of 40 -
                // 16 = 24 pixels.
                val left = child.left - leftMargin * 2
                rv.smoothScrollBy(left,0)
            }
        }
    }
    /**
     * With 5 items, a first visible position of 0 and a last completely visible position of 4,
     * both buttons are disabled. An empty list yields no positions, so both are disabled.
     */
    private fun updateButtonStates() {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val itemCount = recyclerView?.adapter?.itemCount ?: 0

        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastCompletelyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()

        buttonScrollLeft.isEnabled = firstVisiblePosition > 0
        buttonScrollRight.isEnabled = lastCompletelyVisiblePosition < itemCount - 1
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // A new listener is added on each call, and it reads the field rather than its parameter.
        this.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateButtonStates()
            }
        })

        updateButtonStates()
    }

    /**
     * The scroll listener stays on the RecyclerView, but once the field is null updateButtonStates
     * returns early.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recyclerView = null
    }

}
