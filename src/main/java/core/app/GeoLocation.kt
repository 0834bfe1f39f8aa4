/*
 * Exposes a latitude and longitude pair that can be written into JSON.
 */
package core.app

import com.braze.models.IPutIntoJson

interface GeoLocation : IPutIntoJson<Any> {
  val latitude: Double
  val longitude: Double
  override fun forJsonPut(): Any
}
