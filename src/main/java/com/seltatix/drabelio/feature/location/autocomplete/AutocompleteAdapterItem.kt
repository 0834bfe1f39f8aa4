package com.seltatix.drabelio.feature.location.autocomplete

import app.place.AppPlace

internal data class AutocompleteAdapterItem(
    val autocompleteItem: Place,
    val positionInfo: PositionInfo
) {
    /**
     * Read from autocompleteItem on every access; nothing is cached here.
     */
    val place: AppPlace
        get() = autocompleteItem.place
}
