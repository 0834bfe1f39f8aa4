/*
 * Row holder for one active selection, built only through Factory.create, which inflates the
 * binding without a parent and exposes it for the adapter to fill.
 */
package app.modifiers.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ActiveSelectionRowBinding

internal class SelectedModifierViewHolder private constructor(val binding: ActiveSelectionRowBinding) : RecyclerView.ViewHolder(binding.root) {
    internal companion object Factory {
        fun create(parent: ViewGroup): SelectedModifierViewHolder {
            val view = ActiveSelectionRowBinding.inflate(LayoutInflater.from(parent.context))
            return SelectedModifierViewHolder(view)
        }
    }
}
