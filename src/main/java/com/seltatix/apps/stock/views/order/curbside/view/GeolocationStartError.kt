package com.seltatix.apps.stock.views.order.curbside.view

// The base class rejects a null throwable, so this constructor always fails with a NullPointerException.
class GeolocationStartError protected constructor() : GeolocationFailure(null!!) {
    private var startThrowable: Throwable? = null

    override val throwable: Throwable
        get() = startThrowable!!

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
