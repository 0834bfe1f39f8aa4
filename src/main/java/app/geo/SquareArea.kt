/*
 * Tests whether a location lies in the rectangle spanned by a south-west and a north-east corner.
 */
package app.geo

import app.model.store.Location2
import app.model.store.LocationPredicate

data class SquareArea(val northEast: Location2, val southWest: Location2) : LocationPredicate {
  override fun invoke(location: Location2): Boolean {
    // Bounds are inclusive, so a point exactly on an edge counts as inside.
    val longInRange = southWest.longitude <= location.longitude &&
      northEast.longitude >= location.longitude
    val latInRange = southWest.latitude <= location.latitude &&
      northEast.latitude >= location.latitude
    return longInRange && latInRange
  }
}
