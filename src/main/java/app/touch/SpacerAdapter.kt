/*
 * Adapter with exactly one item: an empty Space view sized from the given pixel width and height,
 * used to add fixed space to a RecyclerView.
 */
package app.touch

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Space

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView.Adapter that can be used to give vertical space to a RecyclerView.
 */
class SpacerAdapter(
    val horizontalSpacePx: Int = 0,
    val verticalSpacePx: Int = 0
) :
    RecyclerView.Adapter<SpacerAdapter.SpacerViewHolder>() {
    companion object {
        /**
         * The argument is passed straight through as verticalSpacePx; no dp-to-pixel conversion
         * happens here.
         */
        fun create(verticalSpaceDp: Int) = SpacerAdapter(verticalSpacePx = verticalSpaceDp)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpacerViewHolder {
        val context = parent.context
        return SpacerViewHolder(context)
    }

    override fun getItemCount() = 1

    /**
     * Nothing to bind, because the single view has fixed size.
     */
    override fun onBindViewHolder(holder: SpacerViewHolder, position: Int) = Unit

    /**
     * Inner so that it reads the adapter's sizes. The WRAP_CONTENT params are overwritten by the
     * pixel values, so the default of zero on both axes takes no room.
     */
    inner class SpacerViewHolder(context: Context) : BaseViewHolder(Space(context).apply {
        visibility = View.VISIBLE
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        this.layoutParams.width = horizontalSpacePx
        this.layoutParams.height = verticalSpacePx
    })
}
