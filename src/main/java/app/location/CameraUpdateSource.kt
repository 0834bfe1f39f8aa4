/*
 * Defers building a CameraUpdate until create() is called. The companion wraps a plain lambda, so
 * callers can supply one without writing a class.
 */
package app.location

import com.google.android.gms.maps.CameraUpdate

interface CameraUpdateSource {

    fun create(): CameraUpdate

    companion object CameraUpdateSourceFactory {

        fun create(factory: () -> CameraUpdate): CameraUpdateSource =
            FunctionCameraUpdateSource(factory)

        private class FunctionCameraUpdateSource(
            private val factory: () -> CameraUpdate
        ) : CameraUpdateSource {

            // Runs the lambda on every call, so each create() builds its update afresh.
            override fun create(): CameraUpdate = factory()
        }
    }
}
