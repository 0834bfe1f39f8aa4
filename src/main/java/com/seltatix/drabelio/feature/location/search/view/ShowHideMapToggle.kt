package com.seltatix.drabelio.feature.location.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ViewVisibilityUtils
import binding.LocationIconBinding
import com.zipscene.mobile.sns.R

/**
 * Label-and-icon toggle that shows or hides a sibling view named by the targetId attribute,
 * keeping its text and icon in step with that view.
 */
class ShowHideMapToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: LocationIconBinding = LocationIconBinding.inflateInto(LayoutInflater.from(context), this)
    /**
     * Stays View.NO_ID when there are no attributes or targetId is unset, and then no target is
     * ever looked up.
     */
    private var targetId: Int = View.NO_ID
    private var targetView: View? = null
    private var open = false

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ShowHideMapToggle).apply {
                targetId = getResourceId(R.styleable.ShowHideMapToggle_targetId, View.NO_ID)

                if (getBoolean(R.styleable.ShowHideMapToggle_clickable, false)) {
                    // Each click flips the state; unless clickable is true, nothing here changes
                    // it after attach.
                    setOnClickListener { _ -> setOpen(!open) }
                }

                recycle()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (targetId != View.NO_ID) {
            // Looked up on attach rather than in init because parent is not yet set during
            // construction.
            targetView = (parent as ViewGroup).findViewById<View>(targetId)
            targetView?.let {
                // Mirror the target's current visibility without animating it
                open = it.visibility == View.VISIBLE
                updateToggle(open)
            }
        }
    }

    /**
     * The toggle updates even when no target was found; clicks animate by default.
     */
    private fun setOpen(open: Boolean, animate: Boolean = true) {
        this.open = open

        updateToggle(open)

        targetView?.let { ViewVisibilityUtils.setViewVisible(it, open, animate) }
    }

    private fun updateToggle(open: Boolean) {
        binding.label.text = if (open) resources.getString(R.string.hide_map) else resources.getString(R.string.show_map)
        // Open shows the hide-map text with the icon at 180 degrees, closed shows show-map at 0.
        binding.icon.rotation = if (open) 180F else 0F
    }
}
