package com.seltatix.toolkit.views

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

/**
 * Paints a band of [color] behind the characters [start] to [end], from [offset] pixels above the
 * baseline down to the baseline, like a marker stroke under the text.
 */
class ColorSpan(
    private val color: Int,
    private val start: Int,
    private val end: Int,
    private val offset: Int
) : LineBackgroundSpan {

    override fun drawBackground(
        canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int,
        bottom: Int, text: CharSequence, lineStart: Int, lineEnd: Int, lineNumber: Int
    ) {
        val from = maxOf(start, lineStart)
        val to = minOf(end, lineEnd)
        if (from >= to) return
        val startX = left + paint.measureText(text, lineStart, from)
        val endX = startX + paint.measureText(text, from, to)
        val oldColor = paint.color
        val oldAlpha = paint.alpha
        paint.color = color
        paint.alpha = oldAlpha / 3
        canvas.drawRect(startX, (baseline - offset).toFloat(), endX, baseline.toFloat(), paint)
        paint.color = oldColor
        paint.alpha = oldAlpha
    }
}
