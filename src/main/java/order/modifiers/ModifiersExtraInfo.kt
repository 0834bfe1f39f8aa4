/*
 * Parcelable options that decide which modifier categories the builder expands.
 */
package order.modifiers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * With the defaults, no category matches categoryToExpand and isNestedScreen does not force
 * expansion.
 */
@Parcelize
data class ModifiersExtraInfo(
    val isNestedScreen: Boolean = false,
    val categoryToExpand: Long? = null
) : Parcelable
