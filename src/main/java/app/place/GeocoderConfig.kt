package app.place

import java.io.Serializable

/** Which kind of place search to use (see app.data.GeocoderMode); passed in intents and arguments, so Serializable. */
interface GeocoderConfig : Serializable
