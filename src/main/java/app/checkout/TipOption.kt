/*
 * A sealed tip choice whose toHolder wraps the option in a OneShotValue.
 */
package app.checkout

import app.util3.OneShotValue

sealed class TipOption {
    fun toHolder() = OneShotValue(this)
}
