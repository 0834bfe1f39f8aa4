/*
 * Shows a count between a remove and an add button, reading the starting count and its bounds from
 * XML attributes and keeping the label and both buttons' enabled state in step with them. Presses
 * on either button go through RepeatTouchListener into adjustQuantity, which changes the count,
 * refreshes the views and then passes the new count to the matching listener. The public setters
 * replace one value and refresh without calling either listener. The layout must be inflated
 * before setupTouchListeners and updateViews run, because both resolve the lazy view lookups.
 */
package com.seltatix.toolkit.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.seltatix.toolkit.views.RepeatTouchListener
import app.ui.LayoutIds
import app.ui.LoadingViewIds
import app.ui.ResourceStyleables

class ToolkitQuantitySelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var minQuantity: Int = 0
    private var maxQuantity: Int = 99
    private var currentQuantity: Int = 1
    /**
     * Called after each add press with the count it produced.
     */
    var increaseQuantityListener: (Int) -> Unit = {}
    /**
     * Called after each remove press, even when the count did not change.
     */
    var decreaseQuantityListener: (Int) -> Unit = {}

    /**
     * Resolved on first use, so it must not be read before inflate has run in init.
     */
    private val buttonAdd: ImageView by lazy { findViewById(LoadingViewIds.button_add) }
    private val buttonRemove: ImageView by lazy { findViewById(LoadingViewIds.button_remove) }
    private val textQuantity: TextView by lazy { findViewById(LoadingViewIds.text_quantity) }

    init {
        inflate(context, LayoutIds.toolkit_quantity_selector, this)
        // Attributes are read before updateViews so the first render already uses the XML values.
        readAttributes(attrs)
        setupTouchListeners()
        updateViews()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, ResourceStyleables.ToolkitQuantitySelectorView)
        minQuantity =
            typedArray.getInteger(ResourceStyleables.ToolkitQuantitySelectorView_minQuantity, 0)
        maxQuantity =
            typedArray.getInteger(ResourceStyleables.ToolkitQuantitySelectorView_maxQuantity, 99)
        currentQuantity =
            typedArray.getInteger(ResourceStyleables.ToolkitQuantitySelectorView_currentQuantity, 1)
        typedArray.recycle()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListeners() {
        buttonRemove.setOnTouchListener(RepeatTouchListener({ adjustQuantity(increase = false) }))
        buttonAdd.setOnTouchListener(RepeatTouchListener({ adjustQuantity(increase = true) }))
    }

    /**
     * The count only drops while it is above 1, so at 1 a remove press leaves it at 1 and
     * decreaseQuantityListener still receives 1.
     */
    private fun adjustQuantity(increase: Boolean) {
        if (increase) {
            currentQuantity++
        } else if (currentQuantity > 1) {
            currentQuantity--
        }
        // Views are refreshed before the listener runs, so a listener sees the label already
        // updated.
        updateViews()
        if (increase) increaseQuantityListener.invoke(currentQuantity) else decreaseQuantityListener.invoke(
            currentQuantity
        )
    }

    /**
     * The first matching branch wins, so with min 0, max 99 and a count of 0 remove is disabled
     * and add stays enabled because 0 < 99.
     */
    private fun updateViews() {
        textQuantity.text = currentQuantity.toString()
        when {
            currentQuantity <= minQuantity -> {
                buttonRemove.isEnabled = false
                buttonAdd.isEnabled = currentQuantity < maxQuantity
            }
            currentQuantity >= maxQuantity -> {
                buttonAdd.isEnabled = false
                buttonRemove.isEnabled = true
            }
            else -> {
                buttonRemove.isEnabled = true
                buttonAdd.isEnabled = true
            }
        }
    }

    /**
     * Stores the value as given and refreshes the views; neither listener is called.
     */
    fun setCurrentQuantity(quantity: Int) {
        currentQuantity = quantity
        updateViews()
    }

    fun setMaxQuantity(quantity: Int) {
        maxQuantity = quantity
        updateViews()
    }

    fun setMinQuantity(quantity: Int) {
        minQuantity = quantity
        updateViews()
    }
}
