package com.seltatix.drabelio.feature.location.autocomplete

/**
 * Because this is sealed, implementations must live in this module and package.
 */
sealed interface AutocompleteEvent {
}
