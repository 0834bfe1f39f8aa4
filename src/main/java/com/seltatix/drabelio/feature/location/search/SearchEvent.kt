/*
 * Three event kinds: observation, map ready and page selected.
 */
package com.seltatix.drabelio.feature.location.search

enum class SearchEvent {
    Observation,
    MapReady,
    PageSelected,
}
