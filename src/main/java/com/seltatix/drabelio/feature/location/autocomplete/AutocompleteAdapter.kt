/*
 * Feeds a RecyclerView from a list of PlaceItem values. updateItems wraps each item in an
 * AutocompleteAdapterItem tagged with first/last position flags. Each bound row gets the
 * onLocationSelected callback, so a tap reports that row's AppPlace. View holders come from the
 * shared AutocompleteViewHolder factory.
 */
package com.seltatix.drabelio.feature.location.autocomplete

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.place.AppPlace

internal class AutocompleteAdapter(
    private val onLocationSelected: (AppPlace) -> Unit
) : RecyclerView.Adapter<AutocompleteViewHolder>() {

    private var items: List<AutocompleteAdapterItem> = emptyList()

    override fun onBindViewHolder(holder: AutocompleteViewHolder, position: Int) {
        holder.bind(items[position], onLocationSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutocompleteViewHolder {
        return AutocompleteViewHolder.factory.create(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(newItems: List<PlaceItem>) {
        // lastIndex is newItems.size - 1, so a single item is both top and bottom (index 0 equals
        // lastIndex 0); with three items, index 1 is neither. An empty list yields no rows.
        items = newItems.mapIndexed { index, item ->
            AutocompleteAdapterItem(
                autocompleteItem = item,
                positionInfo = PositionInfo(isTop = index == 0, isBottom = index == newItems.lastIndex)
            )
        }
        // Every row is rebound, since a new list can change any row's first/last flags.
        notifyDataSetChanged()
    }
}
