package trips

import io.radar.sdk.Radar

/** A place/trip SDK call that ended with a status other than SUCCESS. */
class StatusException(val status: Radar.RadarStatus) : Exception("Radar call failed: $status")
