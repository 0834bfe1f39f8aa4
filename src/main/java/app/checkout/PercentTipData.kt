package app.checkout

/**
 * isUserSelected stays false unless a caller sets it explicitly.
 */
data class PercentTipData(
  val percent: Int,
  val isUserSelected: Boolean = false,
) : TipData()
