/*
 * Renders one autocomplete row from an AutocompleteAdapterItem: it shows the place name and
 * address, forwards taps to the callback with the row's AppPlace, and picks a background from the
 * row's position flags. The constructor is private, so instances are built only through the nested
 * factory, and the adapter uses the companion's single instance.
 */
package com.seltatix.drabelio.feature.location.autocomplete

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.LocationAutocompleteItemBinding
import app.place.AppPlace

internal class AutocompleteViewHolder private constructor(
    private val binding: LocationAutocompleteItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AutocompleteAdapterItem, onLocationSelected: (AppPlace) -> Unit) {
        binding.placeName.text = item.place.placeName
        binding.address.text = item.place.address
        // The listener is replaced on every bind, so a recycled view reports the place it now
        // shows rather than one it showed earlier.
        binding.root.setOnClickListener { selectLocation(onLocationSelected, item, it) }

        // Background depends on whether the row is first, last, both or neither
        val positionInfo: PositionInfo = item.positionInfo
        // Both flags true means the list has one row, so that case must be checked before the
        // single-flag cases. For example, in a three-row list the first row gets iconFour, the
        // middle row iconOne and the last row iconTwo.
        binding.root.setBackgroundResource(
            if (positionInfo.isBottom && positionInfo.isTop) {
                LocationAutocompleteIconIds.iconThree
            } else if (positionInfo.isTop) {
                LocationAutocompleteIconIds.iconFour
            } else if (positionInfo.isBottom) {
                LocationAutocompleteIconIds.iconTwo
            } else {
                LocationAutocompleteIconIds.iconOne
            }
        )
    }

    private fun selectLocation(
        onLocationSelected: (AppPlace) -> Unit,
        item: AutocompleteAdapterItem,
        view: View
    ) {
        onLocationSelected(item.place)
    }

    class AutocompleteViewHolderFactory {
        fun create(parent: ViewGroup): AutocompleteViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = LocationAutocompleteItemBinding.inflate(layoutInflater, parent, false)
            return AutocompleteViewHolder(binding)
        }
    }

    companion object {
        /**
         * One stateless factory serves every adapter.
         */
        val factory = AutocompleteViewHolderFactory()
    }
}
