/*
 * Draws a filled bar under each line of text, placed lineTopOffset below that line's baseline and
 * lineHeight tall, in lineColor. To make room for the bar, setLineSpacing adds lineTopOffset +
 * lineHeight to whatever spacing is requested, and onMeasure grows the height by the same amount,
 * rounded. Changes to the offset or the height reapply the spacing, while a color change only
 * redraws.
 */
package com.seltatix.toolkit.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.ResourceStyleables

class ToolkitUnderlinedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val lineBounds = Rect()

    /**
     * The spacing callers asked for, without the bar's extra; applyLineSpacing starts from it so
     * the extra is not added twice.
     */
    private var baseLineSpacing = lineSpacingExtra;

    var lineTopOffset = 0f
        set(value) {
            if (field != value) {
                field = value
                applyLineSpacing()
            }
        }

    /**
     * Backed by the paint's strokeWidth, which with FILL style does not change the drawn
     * rectangle, so the value is only used for sizing.
     */
    var lineHeight: Float
        get() = linePaint.strokeWidth
        set(value) {
            if (linePaint.strokeWidth != value) {
                linePaint.strokeWidth = value
                applyLineSpacing()
            }
        }

    /**
     * The color of the stroke used for drawing the underline.
     * This property can be set to customize the color of the underline.
     */
    var lineColor
        get() = linePaint.color
        set(value) {
            if (linePaint.color != value) {
                linePaint.color = value
                invalidate()
            }
        }

    private fun getExtraSpace(): Float {
        return (lineTopOffset + lineHeight)
    }

    init {
        val real = context.resources.displayMetrics.density
        context.obtainStyledAttributes(attrs,
            ResourceStyleables.ToolkitUnderlinedTextView, defStyleAttr, 0).apply {
            lineColor = getColor(
                ResourceStyleables.ToolkitUnderlinedTextView_lineColor,
                currentTextColor
            )
            lineTopOffset = getDimension(
                ResourceStyleables.ToolkitUnderlinedTextView_lineTopOffset,
                0.0f
            )
            // The fallback of 1 × density is one density-independent pixel.
            lineHeight =
                getDimension(ResourceStyleables.ToolkitUnderlinedTextView_lineHeight, 1 * real)
            recycle()
        }
    }

    private fun applyLineSpacing() {
        // Passing the stored base makes the override add the current offset and height again.
        setLineSpacing(baseLineSpacing, 1f)
    }

    override fun onDraw(canvas: Canvas) {
        val lineCount = lineCount
        for (i in 0 until lineCount) {
            val baseline = getLineBounds(i, lineBounds)
            // Every line but the last ends at the offset before getLineEnd, leaving out the
            // trailing character. For example, a wrapped line "ab " ends its bar after "b".
            val shouldIncludeLastLine: Int = if (i == lineCount - 1) 0 else 1
            val lineStart: Float =
                layout.getLineStart(i).let { layout.getPrimaryHorizontal(it) } + compoundPaddingLeft
            val lineEnd: Float = layout.getLineEnd(i).let {
                layout.getPrimaryHorizontal(it - shouldIncludeLastLine)
            } + compoundPaddingLeft
            val yPosition = baseline + lineTopOffset
            canvas.drawRect(
                lineStart,
                yPosition,
                lineEnd,
                yPosition + lineHeight,
                linePaint
            )
        }
        // The bars are painted before the text, so glyphs draw over them.
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, an offset of 2.3 and a height of 1.4 give (3.7 + 0.5).toInt() = 4 extra
        // pixels.
        val totalHeight = measuredHeight + (lineTopOffset + lineHeight + 0.5f).toInt()
        setMeasuredDimension(measuredWidth, totalHeight)
    }

    /**
     * The multiplier argument is ignored and 1 is always passed on.
     */
    override fun setLineSpacing(add: Float, mult: Float) {
        baseLineSpacing = add
        super.setLineSpacing(add + (lineTopOffset + lineHeight), 1f)
    }
}
