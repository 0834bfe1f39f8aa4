/*
 * Lists the currently selected modifiers, one row each. Each row names the selection and its
 * nested selections and shows its total cost and calories. The list is replaced wholesale through
 * setSelectedModifiers.
 */
package app.modifiers.ui

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.getNestedSelections
import app.common.getTotalCalories
import app.common.getTotalCost
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.apps.stock.views.order.product.formatCaloriesForResources
import com.seltatix.apps.stock.views.order.product.formatCostText

internal class SelectedModifiersAdapter :
    RecyclerView.Adapter<SelectedModifierViewHolder>() {

    private var selectedModifiers: List<ProductModifierSelected> = emptyList()

    override fun getItemCount(): Int = selectedModifiers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedModifierViewHolder {
        return SelectedModifierViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: SelectedModifierViewHolder, position: Int) {
        val selectedModifier = selectedModifiers[position]

        // The top-level name comes first, then each nested selection's name, comma-joined, e.g.
        // Burger, Cheese, Bacon.
        holder.binding.selectedModifiers.text = listOf(selectedModifier)
            .plus(selectedModifier.getNestedSelections())
            .joinToString(transform = { it.productModifier.name })

        // Formatted cost and calories share one line, separated by a single space.
        holder.binding.costAndCalories.text = listOf(
            selectedModifier.getTotalCost().formatCostText(
                holder.binding.root.resources
            ),
            selectedModifier.getTotalCalories().formatCaloriesForResources(
                holder.binding.root.resources
            )
        ).joinToString(" ")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedModifiers(value: List<ProductModifierSelected>) {
        selectedModifiers = value
        // Every row is rebound on each update, since no per-item difference is computed.
        notifyDataSetChanged()
    }
}
