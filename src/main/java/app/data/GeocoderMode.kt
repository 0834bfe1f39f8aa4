/*
 * The three GeocoderConfig values that GeocoderFactory turns into specific search services.
 */
package app.data

import app.place.GeocoderConfig

enum class GeocoderMode: GeocoderConfig { Pickup, Delivery, ForceSearch }
