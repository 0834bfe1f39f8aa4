package app.checkout

/**
 * Use SDK default tip option
 */
object DefaultTip : TipOption()
