package app.sections

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over sections of rows. Each section may have a header row before its
 * rows; a section whose header view type is [DEFAULT_HEADER_VIEW_TYPE] has none, so with no
 * headers an adapter position is the row index across the sections.
 */
abstract class SectionedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getSectionCount(): Int

    abstract fun getRowCount(section: Int): Int

    abstract fun getItemType(indexPath: IndexPath): Int

    abstract fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, indexPath: IndexPath)

    open fun getHeaderViewType(section: Int): Int = DEFAULT_HEADER_VIEW_TYPE

    open fun bindHeader(viewHolder: RecyclerView.ViewHolder, section: Int) {}

    private fun hasHeader(section: Int) = getHeaderViewType(section) != DEFAULT_HEADER_VIEW_TYPE

    override fun getItemCount(): Int =
        (0 until getSectionCount()).sumOf { getRowCount(it) + if (hasHeader(it)) 1 else 0 }

    /** The section and row of an adapter position; a header row has rowIndex -1. */
    fun indexPathOf(position: Int): IndexPath {
        var remaining = position
        for (section in 0 until getSectionCount()) {
            if (hasHeader(section)) {
                if (remaining == 0) return IndexPath(section, -1)
                remaining--
            }
            val rows = getRowCount(section)
            if (remaining < rows) return IndexPath(section, remaining)
            remaining -= rows
        }
        throw IndexOutOfBoundsException("No row at position $position")
    }

    override fun getItemViewType(position: Int): Int {
        val indexPath = indexPathOf(position)
        return if (indexPath.rowIndex < 0) getHeaderViewType(indexPath.section) else getItemType(indexPath)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val indexPath = indexPathOf(position)
        if (indexPath.rowIndex < 0) bindHeader(holder, indexPath.section) else bindViewHolder(holder, indexPath)
    }

    companion object {
        /** The header type of a section shown without a header row. */
        const val DEFAULT_HEADER_VIEW_TYPE = -1
    }
}
