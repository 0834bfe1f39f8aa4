/*
 * Stop failure; equality and hash come from the wrapped throwable alone.
 */
package com.seltatix.apps.stock.views.order.curbside.view

data class GeolocationStopError(override val throwable: Throwable) : GeolocationFailure(throwable)
