package app.galberia.network

/** One header the loyalty client adds to a request. */
internal data class HeaderField(val name: String, val value: String)
