/*
 * Builds the galberia-app-device-id header from the configured device id on each call.
 */
package app.galberia.network

import galberia.GalberiaConfig as PunchhConfig

internal class DeviceIdHeaderProvider(
    private val galberiaConfig: PunchhConfig,
) {
    fun buildHeader() = HeaderField(
        name = "galberia-app-device-id",
        value = galberiaConfig.deviceId(),
    )
}
