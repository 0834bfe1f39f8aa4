/*
 * Builds the User-Agent header from the configured app info, read again on each call.
 */
package app.galberia.network

import galberia.GalberiaConfig as PunchhConfig

internal class UserAgentHeaderProvider(
    private val galberiaConfig: PunchhConfig,
) {
    fun buildHeader() = HeaderField(
        name = "User-Agent",
        value = galberiaConfig.appInfo().userAgent(),
    )
}
