/*
 * Sets a grid cell's margins so that a row of three cells has the side padding at both outer edges
 * and the in-between padding between cells. Each cell takes the same total horizontal margin, so
 * all three cells get the same width.
 */
package app.modifiers.ui

import android.view.View
import android.view.ViewGroup
import com.zipscene.mobile.sns.R

object ModifierSpacingHelper {

    fun applyGridMargins(root: View, modifierIndex: Int) {
        val sidePadding = root.resources.getDimension(R.dimen.pdp_grid_modifier_side_padding)
        val betweenPadding = root.resources.getDimension(R.dimen.pdp_grid_modifier_in_between_padding)
        val verticalPadding = root.resources.getDimension(R.dimen.pdp_grid_modifier_vertical_padding)
        val itemsPerRow = 3
        val edgeCount = 2f
        val totalSpacing = edgeCount * sidePadding + (itemsPerRow - 1) * betweenPadding
        // For example, with side 16 and between 8, the total is 2*16 + 2*8 = 48, so each cell
        // takes 16. The left cell gets 16 and 0, the right gets 0 and 16, and the middle gets 8
        // and 8, which leaves 8 between neighbours.
        val itemSpacing = totalSpacing / itemsPerRow

        val margins = when (modifierIndex % itemsPerRow) {
            0 -> SideMargins(start = sidePadding, end = itemSpacing - sidePadding)
            itemsPerRow - 1 -> SideMargins(start = itemSpacing - sidePadding, end = sidePadding)
            else -> {
                // the middle item gets what the outer items leave over, split evenly on both sides
                val middleMargin = (totalSpacing - itemSpacing * edgeCount) / (itemsPerRow - 2) / edgeCount
                SideMargins(start = middleMargin, end = middleMargin)
            }
        }

        // Copies the current params into new margin params, then truncates the float margins to
        // whole pixels.
        val params = ViewGroup.MarginLayoutParams(root.layoutParams)
        params.leftMargin = margins.start.toInt()
        params.rightMargin = margins.end.toInt()
        params.topMargin = verticalPadding.toInt()
        params.bottomMargin = params.topMargin
        root.layoutParams = params
    }
}
