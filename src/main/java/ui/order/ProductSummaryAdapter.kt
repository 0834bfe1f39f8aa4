/*
 * Adapter that always shows exactly one summary row and rebinds it from the current
 * ProductSummaryData whenever that data changes.
 */
package ui.order

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ProductSummaryAdapter(
    private val summaryListeners: SummaryListeners,
    initialSummaryData: ProductSummaryData
) : RecyclerView.Adapter<ProductSummaryViewHolder>() {

    private var summaryData: ProductSummaryData = initialSummaryData

    override fun onBindViewHolder(holder: ProductSummaryViewHolder, position: Int) {
        holder.bind(summaryData = summaryData)
    }

    /**
     * Each new holder gets the shared listeners wired once, when it is created.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductSummaryViewHolder =
        ProductSummaryViewHolder.create(parent, summaryListeners)

    fun setSummaryData(newSummaryData: ProductSummaryData) {
        val currentSummaryData = summaryData
        summaryData = newSummaryData
        // Data-class equality compares every field, so setting an identical summary causes no
        // rebind.
        if (currentSummaryData != summaryData) {
            notifyItemChanged(0)
        }
    }

    override fun getItemCount(): Int = 1
}
