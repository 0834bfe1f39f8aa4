/*
 * Shows a loyalty balance as a money line, a points count and a ring that fills with points.
 * Setting money, points or pointsMax on the outer layout calls updateViews. That method copies the
 * points values into the nested ring view and rewrites both texts, and the ring's own setters then
 * invalidate it so onDraw repaints. The ring recomputes its geometry from its width whenever its
 * size changes. It draws a base circle, a progress arc growing clockwise from the bottom, an
 * arrowhead at the arc's end, and a shaded left half on top.
 */
package com.seltatix.apps.stock.views.order.offers

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zipscene.mobile.sns.R

import androidx.core.content.ContextCompat

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class LoyaltyPointsBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Each of these three setters refreshes the child views at once, so the layout must already be
     * inflated before any of them runs.
     */
    var money: Int = 0
        set(value) {
            field = value
            updateViews()
        }
    var points: Int = 0
        set(value) {
            field = value
            updateViews()
        }
    var pointsMax: Int = 100
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Looked up on first access and then cached, so they resolve only after the layout inflated in
     * init has been attached.
     */
    private val pointsBalanceProgress by lazy {
        findViewById<LoyaltyPointsBalanceInnerView>(R.id.pointsBalanceProgress)
    }
    private val textPoints by lazy { findViewById<TextView>(R.id.textPoints) }
    private val textMoney by lazy { findViewById<TextView>(R.id.textMoney) }

    init {
        // Inflation has to come first because applyAttributes assigns through the setters, which
        // call updateViews and so touch the lazily found children.
        View.inflate(context, R.layout.view_loyalty_points_balance, this)
        applyAttributes(attrs)
        updateViews()
    }

    // Styled attributes by index: 0 = money, 1 = points, 2 = pointsMax
    private fun applyAttributes(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.LoyaltyPointsBalanceView)
        // Missing attributes fall back to 0, 0 and 100, and each assignment runs updateViews
        // again.
        money = array.getInteger(0, 0)
        points = array.getInteger(1, 0)
        pointsMax = array.getInteger(2, 100)
        array.recycle()
    }

    private fun updateViews() {
        pointsBalanceProgress.points = points
        pointsBalanceProgress.pointsMax = pointsMax
        textPoints.text = points.toString()
        // Money is passed to the money_balance string resource as its format argument, while
        // points is shown as a bare number.
        textMoney.text = context.getString(R.string.money_balance, money)
    }

    class LoyaltyPointsBalanceInnerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : View(context, attrs, defStyleAttr) {

        /**
         * Both setters only store the value and invalidate; the angle is recomputed from them on
         * the next onDraw.
         */
        var points: Int = 0
            set(value) {
                field = value
                invalidate()
            }
        var pointsMax: Int = 100
            set(value) {
                field = value
                invalidate()
            }

        private data class Point(val x: Float, val y: Float)
        private data class Triangle(val point1: Point, val point2: Point, val point3: Point)

        /**
         * This is only a starting value: updateDimensions, already called from init, replaces it
         * with the balance_inner_circle_width dimension before any lazy paint reads it.
         */
        private var strokeWidth = 20f
        private var centerX = 0f
        private var centerY = 0f
        private var circleRadius = 0f
        private var arcBounds = RectF()

        private val emptyProgressPaint by lazy {
            Paint().apply {
                color = ContextCompat.getColor(context, R.color.balance_progress_black)
                isAntiAlias = true
                strokeWidth = this@LoyaltyPointsBalanceInnerView.strokeWidth
                style = Paint.Style.STROKE
            }
        }
        /**
         * Five evenly spaced colours, four of them transparent, keep the stroke clear down to
         * three quarters of the view height and then fade it to the dark colour at the bottom. The
         * gradient uses the height at first draw, when this lazy paint is built, and is not
         * rebuilt on later size changes.
         */
        private val darkTransparentPaint by lazy {
            Paint().apply {
                isAntiAlias = true
                strokeWidth = this@LoyaltyPointsBalanceInnerView.strokeWidth
                style = Paint.Style.STROKE
                shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    height.toFloat(),
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.transparent),
                        ContextCompat.getColor(context, R.color.transparent),
                        ContextCompat.getColor(context, R.color.transparent),
                        ContextCompat.getColor(context, R.color.transparent),
                        ContextCompat.getColor(context, R.color.balance_progress_black)
                    ),
                    null,
                    Shader.TileMode.CLAMP
                )
            }
        }
        private val progressLinePaint by lazy {
            Paint().apply {
                color = ContextCompat.getColor(context, R.color.balance_progress_red)
                isAntiAlias = true
                strokeWidth = this@LoyaltyPointsBalanceInnerView.strokeWidth
                style = Paint.Style.STROKE
            }
        }
        private val progressArrowPaint by lazy {
            Paint().apply {
                color = ContextCompat.getColor(context, R.color.balance_progress_red)
                style = Paint.Style.FILL
                isAntiAlias = true
            }
        }

        // Point on a circle of the given radius around (outerRadius, outerRadius); angle 0 points down
        private fun pointOnCircle(
            radius: Float, outerRadius: Float, angle: Float, angleCoefficient: Float
        ): Pair<Float, Float> {
            // Adding 90 degrees puts angle 0 at the bottom in screen coordinates, where y grows
            // downward; angleCoefficient is an extra offset in degrees. For example, angle 90
            // becomes 180 degrees, giving (outerRadius - radius, outerRadius), the left edge.
            val angleAndCoefficient = (angle + 90f + angleCoefficient) * (Math.PI / 180f)
            return Pair(
                outerRadius + cos(angleAndCoefficient).toFloat() * radius,
                outerRadius + radius * sin(angleAndCoefficient).toFloat()
            )
        }

        private fun drawDarkTransparentArc(canvas: Canvas) {
            // Sweeping 180 degrees from 90 covers the left half of the ring, from the bottom up to
            // the top.
            canvas.drawArc(arcBounds, 90f, 180f, false, darkTransparentPaint)
        }

        private fun drawEmptyCircle(canvas: Canvas) {
            canvas.drawCircle(centerX, centerY, circleRadius, emptyProgressPaint)
        }

        private fun drawProgressLine(canvas: Canvas, progressAngle: Float) {
            // Starts at 90 degrees, the bottom, and sweeps clockwise by progressAngle, which
            // matches the angle convention of pointOnCircle.
            canvas.drawArc(arcBounds, 90f, progressAngle, false, progressLinePaint)
        }

        private fun drawProgressArrow(canvas: Canvas, progressAngle: Float) {
            // The three radii are the ring's inner edge, outer edge and centre line; with width
            // 200 and stroke 20 they are 80, 100 and 90.
            val innerCircleRadius = (width / 2f) - strokeWidth
            val outlineCircleRadius = width / 2f
            val centerCircleRadius = (width - strokeWidth) / 2f
            val (innerX, innerY) = pointOnCircle(
                innerCircleRadius, outlineCircleRadius, progressAngle, -0.5f
            )
            val (outlineX, outlineY) = pointOnCircle(
                outlineCircleRadius, outlineCircleRadius, progressAngle, 0f
            )
            // The tip sits 4 degrees past the arc's end on the centre line, while the base spans
            // the full stroke width with its inner corner 0.5 degrees behind.
            val (middleX, middleY) = pointOnCircle(
                centerCircleRadius, outlineCircleRadius, progressAngle, 4f
            )
            drawArrow(
                canvas, Triangle(
                    Point(innerX, innerY),
                    Point(outlineX, outlineY),
                    Point(middleX, middleY)
                )
            )
        }

        private fun drawArrow(canvas: Canvas, triangle: Triangle) {
            val path = Path()
            path.moveTo(triangle.point1.x, triangle.point1.y)
            path.lineTo(triangle.point2.x, triangle.point2.y)
            path.lineTo(triangle.point3.x, triangle.point3.y)
            // Returning to the first point closes the triangle before it is filled.
            path.lineTo(triangle.point1.x, triangle.point1.y)
            canvas.drawPath(path, progressArrowPaint)
        }

        private fun updateDimensions() {
            strokeWidth = resources.getDimension(R.dimen.balance_inner_circle_width)
            centerX = width / 2f
            centerY = width / 2f
            // The radius is inset by half the stroke so the stroke's outer edge touches the view's
            // edge; width 200 and stroke 20 give radius 90 and bounds from 10 to 190. Both centre
            // coordinates use width, so the ring is placed as if the view were square.
            circleRadius = (width - strokeWidth) / 2
            arcBounds = RectF(
                centerX - circleRadius, centerY - circleRadius,
                centerX + circleRadius, centerY + circleRadius
            )
        }

        /**
         * The angle is the fraction of a full turn, capped at 360: 25 of 100 points gives 90
         * degrees, and 150 of 100 still gives 360.
         */
        private fun getBalanceProgressAngle() = min(points * 360f / pointsMax, 360f)

        init {
            // Width is still 0 here, so this call mainly loads the stroke width, and onSizeChanged
            // later supplies the real geometry.
            updateDimensions()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            drawEmptyCircle(canvas)
            val progressAngle = getBalanceProgressAngle()
            drawProgressLine(canvas, progressAngle)
            drawProgressArrow(canvas, progressAngle)
            // The shading is drawn last so it lies over the progress arc and arrow as well as the
            // base circle.
            drawDarkTransparentArc(canvas)
        }

        override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
            super.onSizeChanged(w, h, oldW, oldH)
            // Recomputes the centre, radius and arc bounds from the new width.
            updateDimensions()
        }

        companion object
    }

    companion object
}
