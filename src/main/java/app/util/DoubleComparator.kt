package app.util

import kotlin.math.abs

object DoubleComparator {
    /**
     * With this default, 0.00005 counts as zero and is not positive.
     */
    private const val DEFAULT_EPS_D = 0.0001

    /**
     * returns whether numbers are considered approximately equal
     */
    fun isApproximatelyEqual(a: Double, b: Double, eps: Double) = (a == b) || abs(a - b) < eps

    /**
     * returns whether `a > b` with the given precision
     */
    fun isGreaterThan(a: Double, b: Double, eps: Double) = (a - b) > eps

    /**
     * returns whether `a >= b` with the given precision
     */
    fun isGreaterOrEqual(a: Double, b: Double, eps: Double = DEFAULT_EPS_D) = isApproximatelyEqual(a, b, eps) || a > b

    /**
     * returns whether this number should be considered > 0
     */
    fun isPositive(a: Double, eps: Double = DEFAULT_EPS_D) = isGreaterThan(a, 0.0, eps)

    /**
     * The bound is inclusive here, unlike in isApproximatelyEqual. isZero(0.0001) is true, yet
     * isApproximatelyEqual(0.0001, 0.0, 0.0001) is false.
     */
    fun isZero(a: Double, eps: Double = DEFAULT_EPS_D) = a == 0.0 || abs(a) <= eps
}
