/*
 * Pairs a PlaceItem with its row position flags; place reads through to the item's AppPlace.
 */
package com.seltatix.drabelio.feature.location.autocomplete

import app.place.AppPlace

internal data class AutocompleteAdapterItem(
    val autocompleteItem: PlaceItem,
    val positionInfo: PositionInfo
) {
    val place: AppPlace
        get() = autocompleteItem.place
}
