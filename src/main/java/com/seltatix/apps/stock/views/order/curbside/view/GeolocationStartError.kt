package com.seltatix.apps.stock.views.order.curbside.view

// The start failure is handed to the base class, as GeolocationStopError's is.
class GeolocationStartError(override val throwable: Throwable) : GeolocationFailure(throwable) {
    /**
     * equals and hashCode both use only throwable, which keeps equal instances consistent in
     * hash-based collections.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GeolocationStartError) {
            return false
        }
        return throwable == other.throwable
    }

    override fun hashCode(): Int {
        return throwable.hashCode()
    }

    override fun toString(): String {
        return "GeolocationStartError(throwable=$throwable)"
    }
}
