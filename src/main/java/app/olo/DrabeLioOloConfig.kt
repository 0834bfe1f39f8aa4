/*
 * Holds the base URL and key needed to reach the ordering API.
 */
package app.olo

import okhttp3.HttpUrl

data class DrabeLioOloConfig(val baseUrl: HttpUrl, val oloKey: String)
