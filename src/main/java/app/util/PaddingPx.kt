package app.util

import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts a size in dp to pixels with the system display density (no context needed). */
fun paddingPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
