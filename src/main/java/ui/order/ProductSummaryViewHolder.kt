/*
 * Renders the product summary row: a quantity stepper, totals for cost and calories, and an add or
 * update button. create inflates the row and wires the three buttons to SummaryListeners once, so
 * bind only updates state and text from a ProductSummaryData. Totals are multiplied by quantity on
 * every bind.
 */
package ui.order

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.AccessibilityUtils
import app.ui.setViewVisible
import com.zipscene.mobile.sns.R
import ui.binding.RowProductSummaryBinding

class ProductSummaryViewHolder(private val binding: RowProductSummaryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val context: Context by lazy { itemView.context }

    companion object {

        fun create(parent: ViewGroup, summaryListener: SummaryListeners): ProductSummaryViewHolder =
            ProductSummaryViewHolder(
                RowProductSummaryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
                // The click handlers pass no data, so quantity changes are reported only as
                // increase or decrease events.
                this.binding.run {
                    addOrUpdateButton.setOnClickListener {
                        summaryListener.onAddClick()
                    }
                    increaseQuantityButton.setOnClickListener {
                        summaryListener.onIncreaseClick()
                    }
                    decreaseQuantityButton.setOnClickListener {
                        summaryListener.onDecreaseClick()
                    }
                }
            }
    }

    fun bind(summaryData: ProductSummaryData) {
        binding.run {
            bindActionButton(summaryData = summaryData)
            // Quantity can't be lowered below 1 from this row. Increase is disabled once quantity
            // reaches maxQuantity, for example 3 of a maximum of 3.
            decreaseQuantityButton.isEnabled = summaryData.quantity > 1
            increaseQuantityButton.isEnabled = summaryData.quantity < summaryData.maxQuantity
            cost.setViewVisible(summaryData.hasDynamicCostAndCalories)
            priceLabel.setViewVisible(summaryData.hasDynamicCostAndCalories)
            // The cost total is quantity times base plus modifier cost, for example 2 × (5.0 +
            // 1.5) = 13.0, formatted with productDetailCost. The text is set even when the view is
            // hidden.
            cost.text = String.format(
                context.getString(R.string.productDetailCost),
                summaryData.quantity * (summaryData.productCost + summaryData.modifiersCost)
            )
            calories.setViewVisible(summaryData.hasDynamicCostAndCalories)
            caloriesLabel.setViewVisible(summaryData.hasDynamicCostAndCalories)
            // Calories follow the same rule, for example 2 × (300 + 50) = 700.
            calories.text =
                (summaryData.quantity * (summaryData.productCalories + summaryData.modifiersCalories)).toString()
            quantity.text = quantityText(summaryData.quantity)
            // The content descriptions name the product, so screen readers announce which item
            // each quantity button changes.
            AccessibilityUtils.setContentDescriptionFormatted(
                context,
                decreaseQuantityButton,
                R.string.view_info_accessibility_decrease_quantity_product,
                summaryData.productName
            )
            AccessibilityUtils.setContentDescriptionFormatted(
                context,
                increaseQuantityButton,
                R.string.view_info_accessibility_increase_quantity_product,
                summaryData.productName
            )
        }
    }

    fun bindActionButton(summaryData: ProductSummaryData) {
        binding.run {
            addOrUpdateButton.isEnabled = summaryData.isAddButtonEnabled
            // isUpdate picks the update label instead of the add label. Whether the button is
            // enabled depends only on isAddButtonEnabled.
            addOrUpdateButton.text = when (summaryData.isUpdate) {
                false -> root.resources.getString(R.string.productAdd)
                true -> root.resources.getString(R.string.productUpdate)
            }
        }
    }

    private fun quantityText(quantity: Int) =
        String.format(context.getString(R.string.productDetailQuantity), quantity)
}
