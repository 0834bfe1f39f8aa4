/*
 * Holds whether curbside geolocation is loading; false by default.
 */
package com.seltatix.apps.stock.views.order.curbside.view

data class CurbsideGeolocationState(
    val isLoading: Boolean = false
)
