package core.app

import json.JsonSerializable

interface GeoLocation : JsonSerializable<Any> {
  val latitude: Double
  val longitude: Double
  /**
   * The Any type argument lets implementations pick whatever value they put into JSON.
   */
  override fun forJsonPut(): Any
}
