/*
 * A tip given as a whole-number percent, not user-selected by default.
 */
package app.checkout

data class PercentTipData(
  val percent: Int,
  override val isUserSelected: Boolean = false,
) : TipData()
