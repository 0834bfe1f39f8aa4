/*
 * Shows a modifier category as a header row, filled by the shared bind function, and opens the
 * whole category's nested view when the row is tapped. create must install the layout manager and
 * SelectedModifiersAdapter, because the binder casts the selection list's adapter to that type.
 */
package app.modifiers.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierCategoryViewItem
import order.modifiers.ModifierListener
import order.modifiers.OpenNestedCategoryRequest
import ui.binding.ModifierCategoryHeaderBinding

class ModifierCategoryViewHolder private constructor(
    private val binding: ModifierCategoryHeaderBinding
) : ModifierViewHolder<ModifierCategoryViewItem>(binding.root) {

    private val contextLazy by lazy { binding.root.context }

    override fun onBind(
        viewItem: ModifierCategoryViewItem,
        listener: ModifierListener,
        position: Int
    ) {
        bind(binding, viewItem.category)

        // The listener is replaced on every bind, so a click always refers to the item that was
        // bound last.
        binding.root.setOnClickListener { view ->
            onCategoryClicked(listener, viewItem, view)
        }
    }

    private fun onCategoryClicked(
        listener: ModifierListener,
        viewItem: ModifierCategoryViewItem,
        view: View
    ) {
        // The request carries only the category, with no modifier.
        listener.onOpenNestedRequest(
            OpenNestedCategoryRequest(viewItem.category)
        )
    }

    companion object {
        fun create(parent: ViewGroup): ModifierCategoryViewHolder {
            val binding = ModifierCategoryHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            binding.selectionSectionRecycler.layoutManager =LinearLayoutManager(parent.context)
            binding.selectionSectionRecycler.adapter = SelectedModifiersAdapter()
            return ModifierCategoryViewHolder(binding)
        }
    }
}
