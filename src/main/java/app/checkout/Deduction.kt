/*
 * An amount split into order and tip; total is fixed at construction, and copy recomputes it.
 */
package app.checkout

data class Deduction(val order: Double = 0.0, val tip: Double = 0.0) {

    val total = order + tip

    companion object {
        val ZERO = Deduction(0.0, 0.0)
    }
}
