package app.geo

import app.model.store.Location2
import app.model.store.LocationPredicate

/**
 * The whole location test reduces to a distance check unless the radius reaches the default.
 */
data class CircleArea(val location: Location2, val radius: Double = 20_000_000.0) : LocationPredicate {

  override operator fun invoke(otherLocation: Location2): Boolean {
    if (radius >= 20_000_000.0) {
      // A radius at or above the default covers every location.
      return true
    }

    val distance = Location2.distanceBetween(location, otherLocation, false)
    // Strict comparison, so a location exactly at the radius does not match.
    return distance < radius
  }

  companion object
}
