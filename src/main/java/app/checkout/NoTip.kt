/*
 * A stateless singleton TipOption subtype that carries no amount.
 */
package app.checkout

object NoTip : TipOption()
