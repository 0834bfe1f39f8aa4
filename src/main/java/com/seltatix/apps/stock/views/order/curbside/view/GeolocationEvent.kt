/*
 * Marker type shared by the idle event and geolocation failures.
 */
package com.seltatix.apps.stock.views.order.curbside.view

sealed interface GeolocationEvent
