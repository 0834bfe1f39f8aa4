package app.checkout

/**
 * Data class equality includes isUserSelected, so equal amounts with different selection flags are
 * not equal.
 */
data class AbsoluteTipData(
    /**
     * the amount of tip.
     */
    val amount:Double,
    /**
     * to indicate if user selected this as tip
     */
    override val isUserSelected:Boolean=false
):TipData()
