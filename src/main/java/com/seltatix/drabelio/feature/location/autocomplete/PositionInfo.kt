/*
 * Marks whether an adapter row is the list's first or last entry.
 */
package com.seltatix.drabelio.feature.location.autocomplete

data class PositionInfo(
    val isTop: Boolean = false,
    val isBottom: Boolean = false
)
