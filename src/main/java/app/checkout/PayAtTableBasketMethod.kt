/*
 * A TipOption singleton with no state, compared by identity.
 */
package app.checkout

object PayAtTableBasketMethod : TipOption()
