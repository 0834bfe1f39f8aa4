/*
 * Binds a category row shown as up to two pill options inside a checkable group, and reports a
 * checked option to a ModifierListener. Only the category's first two modifiers are used, and any
 * missing option is hidden and left blank. Instances come from the Factory, which inflates the row
 * binding without attaching it to the parent.
 */
package app.modifiers.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.seltatix.apps.stock.views.order.product.modifiers.PillCategoryViewItem
import order.modifiers.ModifierChangeEvent
import order.modifiers.ModifierEditAction
import order.modifiers.ModifierListener
import ui.binding.RowPillModifierCategoryBinding
import app.ui.ViewVisibilityUtils.setViewVisible

class PillCategoryViewHolder private constructor(private val binding: RowPillModifierCategoryBinding) :
    ModifierViewHolder<PillCategoryViewItem>(binding.root) {

    override fun onBind(viewItem: PillCategoryViewItem, listener: ModifierListener, position: Int) {
        super.onBind(viewItem, listener, position)

        val category = viewItem.category

        binding.sectionHeader.text = category.name

        // getOrNull avoids an index error when the category has fewer than two modifiers.
        val firstModifier = category.modifiers.getOrNull(0)
        val secondModifier = category.modifiers.getOrNull(1)

        binding.option1.text = firstModifier?.name ?: ""
        binding.option2.text = secondModifier?.name ?: ""

        setViewVisible(binding.option1, firstModifier != null)
        setViewVisible(binding.option2, secondModifier != null)

        // The group listener is detached before the checked states are restored, so rebinding a
        // recycled row does not send change events for its old selection.
        binding.optionsGroup.setOnCheckedChangeListener(null)

        binding.option1.isChecked = (firstModifier != null) && category.isSelected(firstModifier)
        binding.option2.isChecked = (secondModifier != null) && category.isSelected(secondModifier)

        // An id that matches neither option is ignored, and a hidden option with no modifier sends
        // nothing.
        binding.optionsGroup.setOnCheckedChangeListener { _, checkedId ->

            if (checkedId == binding.option1.id) {
                if (firstModifier != null) {
                    val event = ModifierChangeEvent.Change(category, firstModifier, ModifierEditAction.Remove)
                    listener.onModifierChanges(event)
                }
            } else if (checkedId == binding.option2.id) {
                if (secondModifier != null) {
                    val event = ModifierChangeEvent.Change(category, secondModifier, ModifierEditAction.Remove)
                    listener.onModifierChanges(event)
                }
            }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): PillCategoryViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return PillCategoryViewHolder(RowPillModifierCategoryBinding.inflate(layoutInflater, parent, false))
        }
    }
}
