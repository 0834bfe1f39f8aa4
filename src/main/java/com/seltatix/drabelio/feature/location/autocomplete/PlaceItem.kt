package com.seltatix.drabelio.feature.location.autocomplete

import app.place.AppPlace

/** One place in the autocomplete list. */
data class PlaceItem(val place: AppPlace)
