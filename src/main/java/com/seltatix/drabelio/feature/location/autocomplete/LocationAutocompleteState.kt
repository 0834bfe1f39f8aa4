/*
 * Bundles the place list, a loading flag and an optional search event.
 */
package com.seltatix.drabelio.feature.location.autocomplete

data class LocationAutocompleteState(
    val places: List<PlaceItem> = emptyList(),
    val isLoading: Boolean = false,
    val event: AutocompleteEvent? = null
)
