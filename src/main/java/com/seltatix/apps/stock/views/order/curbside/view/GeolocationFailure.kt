/*
 * Open base for geolocation events that carry a failing throwable.
 */
package com.seltatix.apps.stock.views.order.curbside.view

open class GeolocationFailure(open val throwable: Throwable) : GeolocationEvent
