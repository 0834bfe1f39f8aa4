/*
 * Drives a place-search screen. Typed text enters a debounced flow, the autocomplete geocoder
 * looks up the latest query, and the results become the place list. search runs a separate
 * one-shot lookup that sets a loading flag and emits a single event. Both geocoders come from
 * configure, which must run first, and screens read state through observeState.
 */
package com.seltatix.drabelio.feature.location.autocomplete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.drabelio.common.ChainedException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import logging.Logger
import app.place.GeocoderConfig
import app.place.GeocoderProvider
import app.place.PlaceSearchService
import app.util.NoOpAction

@OptIn(FlowPreview::class)
class LocationAutocompleteViewModel(
    private val geocoderFactory: GeocoderProvider
) : ViewModel() {

    /**
     * Both are set only by configure, so reading them earlier throws, and the catch blocks below
     * turn that into a report or a SearchFailed event.
     */
    private lateinit var autocompleteGeocoder: PlaceSearchService
    private lateinit var searchGeocoder: PlaceSearchService

    private val queryFlow = MutableStateFlow("")
    private val state = SynchronizedStateFlow(LocationAutocompleteState())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Example: typing "Par" then "Paris" within 500 ms searches only "Paris". Because
            // blanks are filtered before distinctUntilChanged, clearing the field and retyping
            // "Paris" does not search again. collectLatest cancels a lookup still running when a
            // newer query arrives.
            queryFlow.debounce(500)
                .filter { it.isNotBlank() }
                .distinctUntilChanged()
                .collectLatest { query ->
                    try {
                        val places = autocompleteGeocoder.searchPlaces(query).map { PlaceItem(it) }
                        state.update { state ->
                            state.copy(places = places)
                        }
                    } catch (exception: Throwable) {
                        Logger.instance.error(exception, "Failed to decode query = $query")
                        // Network failures and cancellations from collectLatest are only logged,
                        // and every other error also goes to Crashlytics.
                        when (exception) {
                            is IOException -> NoOpAction.doNothing()
                            is CancellationException -> NoOpAction.doNothing()
                            else -> FirebaseCrashlytics.getInstance().recordException(ChainedException("Failed to decode query = $query", exception))
                        }
                    }
                }
        }
    }

    private suspend fun emitEvent(event: AutocompleteEvent) {
        state.update { state ->
            state.copy(event = event)
        }
    }

    // Clears the pending event once it has been handled.
    suspend fun handleEvent(event: AutocompleteEvent) {
        // Clears only if the pending event equals the handled one, so an event emitted meanwhile
        // is kept.
        state.update { state ->
            if (state.event == event) state.copy(event = null)
            else state
        }
    }

    fun observeState(): Flow<LocationAutocompleteState> = state.stateFlow

    fun updateQuery(query: String) {
        queryFlow.value = query
    }

    fun search(query: String) {
        viewModelScope.launch {
            try {
                try {
                    state.update { state ->
                        state.copy(isLoading = true)
                    }
                    // Only the first result is used, and an empty list becomes NoResults.
                    when (val place = searchGeocoder.searchPlaces(query).firstOrNull()) {
                        null -> emitEvent(AutocompleteEvent.NoResults(query))
                        else -> emitEvent(AutocompleteEvent.PlaceSelected(place))
                    }
                } catch (exception: Throwable) {
                    emitEvent(AutocompleteEvent.SearchFailed(exception))
                }
            } finally {
                // Resets the loading flag whether the lookup succeeded, failed or was cancelled.
                state.update { state ->
                    state.copy(isLoading = false)
                }
            }
        }
    }

    fun configure(autocompleteConfig: GeocoderConfig, searchConfig: GeocoderConfig) {
        // Calling again replaces both geocoders for later lookups.
        autocompleteGeocoder = geocoderFactory.create(autocompleteConfig)
        searchGeocoder = geocoderFactory.create(searchConfig)
    }
}
