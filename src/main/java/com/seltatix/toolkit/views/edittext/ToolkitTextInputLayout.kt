/*
 * Extends the Material text input layout with toolkit styling: an optional separate hint label
 * above the box, styled helper text, a clickable action text at the end of the input row, a
 * reflective default stroke color setter, and a thicker stroke while an error is shown. Styling
 * that depends on the internal child views runs only once those views exist, either right away if
 * the layout is already laid out or from a one-shot layout listener. The hintEnabled flag is read
 * from XML attributes in init before any of that runs, and it decides whether the label is built.
 * The action text is placed by walking the layout's children to the first ViewGroup and then to
 * that group's last child.
 */
package com.seltatix.toolkit.views.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.updatePadding
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.roundToInt
import toolkit.ToolkitColors
import toolkit.ToolkitDimens
import toolkit.ToolkitIds
import toolkit.ToolkitStrings
import toolkit.ToolkitStyleables
import toolkit.ToolkitTextStyles

class ToolkitTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults to true and is overwritten by readAttributes in init; this initializer runs first
     * because it is declared above the init block.
     */
    private var hintEnabled = true

    init {
        this.readAttributes(attrs)
        // A view that is still being constructed is normally not laid out yet, so the listener
        // branch is the usual path; the immediate branch covers a view that is already laid out.
        if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
            if (hintEnabled) addHintLabel()
            styleHelperText()
        }
        // handle when views have not been laid out yet (xml inflated)
        else addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removed before doing the work so the label and the helper styling are applied
                // once, not on every later layout pass.
                view.removeOnLayoutChangeListener(this)
                if (hintEnabled) addHintLabel()
                styleHelperText()
            }
        })
    }

    private fun addHintLabel() {
        // Reads the hint from the edit text; with no edit text, or a null or empty hint, no label
        // is added.
        val hint = editText?.hint?.toString()
        if (hint.isNullOrEmpty()) return

        // Cleared so the hint is not shown both inside the field and in the label (the layout holds
        // the hint that it took from its edit text, and draws it over the field once text is typed).
        editText?.hint = ""
        this.hint = ""
        TextView(context).apply {
            text = hint
            setTextAppearance(ToolkitTextStyles.hintAppearance)
            this.isAllCaps = false
            setTextColor(ResourcesCompat.getColor(resources, ToolkitColors.accentColor, null))
            updatePadding(
                left = resources.getDimension(ToolkitDimens.hintPaddingLeft).roundToInt(),
                top = resources.getDimension(ToolkitDimens.hintPaddingTop).roundToInt(),
                right = resources.getDimension(ToolkitDimens.hintPaddingRight).roundToInt(),
                bottom = resources.getDimension(ToolkitDimens.hintPaddingBottom).roundToInt()
            )
            // Index 0 makes the label the first child, above the input box. Because it is a
            // TextView and not a ViewGroup, the ViewGroupFilter lookup in addActionText skips it.
            addView(this, 0)
        }
    }

    private fun styleHelperText() {
        // This check only runs from init, so helper text enabled later keeps the default look.
        // When enabled, a TextView with the textinput_helper_text id must exist under this layout,
        // because the findViewById result is used without a null check.
        if (!isHelperTextEnabled) return
        (findViewById<TextView>(ToolkitIds.textinput_helper_text)).apply {
            setTextAppearance(ToolkitTextStyles.helperAppearance)
            (this.parent?.parent as View?)?.apply {
                updatePadding(
                    left = resources.getDimension(ToolkitDimens.containerPaddingLeft).roundToInt(),
                    top = resources.getDimension(ToolkitDimens.containerPaddingTop).roundToInt(),
                    right = resources.getDimension(ToolkitDimens.containerPaddingRight).roundToInt(),
                    bottom = resources.getDimension(ToolkitDimens.containerPaddingBottom).roundToInt()
                )
                // Reassigning layoutParams, rather than only mutating them, makes the view request
                // a new layout.
                layoutParams = layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs, ToolkitStyleables.ToolkitTextInputLayout,
        ).apply {
            // With null attrs, or with the attribute absent, the default of true is used.
            hintEnabled = getBoolean(ToolkitStyleables.ToolkitTextInputLayout_hintEnabled, true)
            // Returns the TypedArray to the system; it must not be read after this.
            recycle()
        }
    }

    /**
     * Same as addActionText, using the toolkit's default action string.
     */
    fun setActionCallback(clickListenerCallback: () -> Unit) = addActionText(
        ToolkitStrings.actionText, clickListenerCallback
    )

    //region Select Button Text

    // Add a button-like text view at the end of the input box.
    // You can add callback for click listener.
    fun addActionText(
        textRes: Int, clickListenerCallback: () -> Unit
    ) {
        // Same readiness check as in init: the action view is built now if the layout is laid out,
        // otherwise on the first layout change, when the internal box views exist.
        if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
            TextView(this.context).apply textView@{
                setText(textRes)
                gravity = Gravity.CENTER_VERTICAL
                isClickable = true
                isFocusable = true
                // Wraps the lambda so the callback runs on each tap.
                setOnClickListener(CallbackClickListener(clickListenerCallback))
                setTextAppearance(ToolkitTextStyles.actionAppearance)
                setTextColor(ResourcesCompat.getColor(resources, ToolkitColors.accentColor, null))
                // The first ViewGroup child is taken as the input box, and the hint label at index
                // 0 is skipped. The box's last child must be a LinearLayout or null, otherwise the
                // cast throws ClassCastException.
                val editBox = this@ToolkitTextInputLayout.children.filter(ViewGroupFilter).toList()
                    .firstOrNull() as ViewGroup?

                val editTextWrapper = editBox?.children?.lastOrNull() as LinearLayout?
                editTextWrapper?.apply {
                    // The row gets action padding, wraps its width and fills the box height, so
                    // the vertically centered action text spans the row's height.
                    updatePadding(
                        left = resources.getDimension(ToolkitDimens.actionPaddingLeft).roundToInt(),
                        top = resources.getDimension(ToolkitDimens.actionPaddingTop).roundToInt(),
                        right = resources.getDimension(ToolkitDimens.actionPaddingRight).roundToInt(),
                        bottom = resources.getDimension(ToolkitDimens.actionPaddingBottom).roundToInt()
                    )
                    layoutParams = layoutParams.apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    // Each call appends another action text view, so calling it twice shows two.
                    addView(
                        this@textView
                    )
                }

                // Set after addView, so these are the params the row generated for the child; they
                // are then narrowed to wrap the text width and fill the row height.
                layoutParams = layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        } else {
            // handle xml inflation scenario
            addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // One-shot, as in init; the steps below repeat the immediate branch.
                    view.removeOnLayoutChangeListener(this)

                    TextView(this@ToolkitTextInputLayout.context).apply textView@{
                        setText(textRes)
                        gravity = Gravity.CENTER_VERTICAL
                        isClickable = true
                        isFocusable = true
                        setOnClickListener(CallbackClickListener(clickListenerCallback))
                        setTextAppearance(ToolkitTextStyles.actionAppearance)
                        setTextColor(ResourcesCompat.getColor(resources, ToolkitColors.accentColor, null))
                        val editBox = this@ToolkitTextInputLayout.children.filter(ViewGroupFilter).toList()
                            .firstOrNull() as ViewGroup?

                        val editTextWrapper = editBox?.children?.lastOrNull() as LinearLayout?
                        editTextWrapper?.apply {
                            updatePadding(
                                left = resources.getDimension(ToolkitDimens.actionPaddingLeft).roundToInt(),
                                top = resources.getDimension(ToolkitDimens.actionPaddingTop).roundToInt(),
                                right = resources.getDimension(ToolkitDimens.actionPaddingRight).roundToInt(),
                                bottom = resources.getDimension(ToolkitDimens.actionPaddingBottom).roundToInt()
                            )
                            layoutParams = layoutParams.apply {
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            addView(
                                this@textView
                            )
                        }

                        layoutParams = layoutParams.apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    }
                }
            })
        }
    }
    //endregion

    //region Box Stroke Color

    /*
    This uses reflection to set the private default stroke color of TextInputLayout.
     */
    fun setDefaultStrokeColor(color: Int) {
        try {
            // Looks up a declared field of TextInputLayout by that exact name. If the field is
            // missing or not accessible, the exceptions below are swallowed and only the redraw
            // step runs.
            val field = TextInputLayout::class.java.getDeclaredField("G0")
            field.isAccessible = true
            field.set(this, color)
        } catch (e: NoSuchFieldException) {
            // nothing happens
        } catch (e: IllegalAccessException) {
            // nothing happens
        }
        // Re-runs the view's drawable-state update so the new value is used without waiting for a
        // state change.
        drawableStateChanged()
    }
    //endregion

    //region Set Error Text

    override fun setError(errorText: CharSequence?) {
        // Null or empty text means there is no error, so the default width is used. For example,
        // setError("Required") picks strokeWidthError, and setError(null) restores
        // strokeWidthDefault.
        val strokeWidth = if (errorText.isNullOrEmpty()) ToolkitDimens.strokeWidthDefault
        else ToolkitDimens.strokeWidthError
        resources.getDimension(strokeWidth).roundToInt().also {
            // Normal and focused widths get the same value, so focusing the field does not change
            // the width set here.
            boxStrokeWidth = it
            boxStrokeWidthFocused = it
        }
        super.setError(errorText)
    }
    //endregion
}
