/*
 * An empty-state card with an icon, a header, a description and up to two call-to-action buttons.
 * The constructor reads the icon, the texts and an inverted flag from the view's XML attributes.
 * Callers can then replace any of these through the setters. The visibility of each text and
 * button comes from visibilityOf applied to its value, and clearCtas resets both buttons together.
 */
package com.seltatix.toolkit.views

import app.ui.recycler.visibilityOf
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.ResourceStyleables
import toolkit.ToolkitDimens
import toolkit.ToolkitDrawables
import toolkit.ToolkitResources
import binding2.ItemLayoutBinding
import com.seltatix.toolkit.views.tint

class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding: ItemLayoutBinding =
        ItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    // region Lifecycle
    init {
        // The corner radius comes from a shared dimension, and both elevations are zeroed so the
        // card draws flat with no shadow.
        radius = context.resources.getDimension(ToolkitDimens.content_corner_rounding_radius)
        elevation = 0.0f
        cardElevation = 0.0f
        context.obtainStyledAttributes(attrs, ResourceStyleables.EmptyStateView).run {
            // An absent icon attribute yields resource id 0, and setHeaderIcon still makes the
            // icon view visible. hideIcon is the way to remove it.
            setHeaderIcon(getResourceId(ResourceStyleables.EmptyStateView_emptyStateHeaderIcon, 0))
            setHeader(getString(ResourceStyleables.EmptyStateView_emptyStateHeaderText))
            setDescription(getString(ResourceStyleables.EmptyStateView_emptyStateDescriptionText))
            // Inverted mode defaults to false. When set, it swaps the background for the accent
            // selector and tints the icon and both texts with the accent color.
            val isInverted = getBoolean(ResourceStyleables.EmptyStateView_emptyInverted, false)
            if (isInverted) {
                binding.root.background =
                    ContextCompat.getDrawable(context, ToolkitDrawables.bg_rect_accent_selector)
                binding.icon.tint(ToolkitResources.colorAccent)
                binding.subtitle.setTextColor(context.getColor(ToolkitResources.colorAccent))
                binding.title.setTextColor(context.getColor(ToolkitResources.colorAccent))
            }

            // Recycling the TypedArray after every attribute is read returns it to the system, so
            // it must not be read afterwards.
            recycle()
        }
    }
    // endregion

    // region Logic
    fun setHeader(header: String?) {
        // The header text goes into the subtitle view, while setDescription below fills the title
        // view.
        binding.subtitle.run {
            text = header
            visibility = visibilityOf(header)
        }
    }

    fun setDescription(description: String?) {
        binding.title.run {
            text = description
            visibility = visibilityOf(description)
        }
    }

    fun hideIcon() {
        binding.icon.visibility = View.GONE
    }

    fun setHeaderIcon(@DrawableRes res: Int) {
        binding.icon.setImageResource(res)
        binding.icon.visibility = View.VISIBLE
    }

    /**
     * Passing null blanks the text and removes the click listener. The button's visibility is
     * whatever visibilityOf returns for null.
     */
    fun setPrimaryCta(ctaData: CtaData?) {
        binding.primaryButton.visibility = visibilityOf(ctaData)
        binding.primaryButton.run {
            text = ctaData?.text ?: ""
            // The action is wrapped so that each click invokes it, and the clicked view is
            // ignored. A null action maps to a null listener.
            setOnClickListener(ctaData?.action?.let { function ->
                OnClickListener { function() }
            })
        }

    }

    fun setSecondaryCta(ctaData: CtaData?) {
        binding.secondaryButton.visibility = visibilityOf(ctaData)
        binding.secondaryButton.run {
            text = ctaData?.text ?: ""
            setOnClickListener(ctaData?.action?.let { function ->
                OnClickListener { function() }
            })
        }
    }

    /**
     * Resets both buttons through the same path as passing null to each setter.
     */
    fun clearCtas() {
        setPrimaryCta(null)
        setSecondaryCta(null)
    }
    // endregion

    // region Models
    data class CtaData(val text: String, val action: () -> Unit)
    // endregion
}
