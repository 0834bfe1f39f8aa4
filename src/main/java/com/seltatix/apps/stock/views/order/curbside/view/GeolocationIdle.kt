/*
 * Single stateless geolocation event instance, compared by identity.
 */
package com.seltatix.apps.stock.views.order.curbside.view

object GeolocationIdle : GeolocationEvent
