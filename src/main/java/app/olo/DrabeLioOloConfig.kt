package app.olo

import lj.v_2

/**
 * [oloKey] becomes the header value "OloKey <oloKey>" in OloModule.
 */
data class DrabeLioOloConfig(val baseUrl: v_2, val oloKey: String)
