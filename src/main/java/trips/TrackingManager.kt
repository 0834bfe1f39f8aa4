package trips

import io.radar.sdk.Radar
import io.radar.sdk.RadarTrackingOptions

/**
 * Starts and stops Radar background location tracking (callers check permissions first).
 */
class TrackingManager {
    companion object {
        fun startTracking() {
            Radar.startTracking(RadarTrackingOptions.RESPONSIVE)
        }

        fun stopTracking() {
            Radar.stopTracking()
        }
    }
}
