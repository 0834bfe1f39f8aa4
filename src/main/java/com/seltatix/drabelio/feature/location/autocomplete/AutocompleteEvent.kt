package com.seltatix.drabelio.feature.location.autocomplete

import app.place.AppPlace

/**
 * Because this is sealed, implementations must live in this module and package.
 */
sealed interface AutocompleteEvent {
    /** The full search found nothing for query. */
    data class NoResults(val query: String) : AutocompleteEvent

    /** The full search found place (its first match). */
    data class PlaceSelected(val place: AppPlace) : AutocompleteEvent

    /** The full search failed with error. */
    data class SearchFailed(val error: Throwable) : AutocompleteEvent
}
