/*
 * Merges device details, an optional advertising ID and caller-supplied context into one flat map
 * on each call.
 */
package app.easytracker2

import app.easytracker.AdvertisingIdSource

class DefaultContextProvider(
    private val deviceProvider: DeviceInfoProvider,
    private val advertisingIdProvider: AdvertisingIdSource,
    private val userContext: Map<String, Any>,
) : ContextProvider {

    override suspend fun collectContext(): Map<String, Any> {
        val deviceInfo = deviceProvider.get()
        // Nullable fields are added only when present, so a missing value drops its key instead of
        // mapping to null. userContext is applied last, so any key it shares with a device entry,
        // such as osName, replaces that entry.
        return mutableMapOf<String, Any>().apply {
            put("deviceModel", deviceInfo.modelIdentifier)
            deviceInfo.buildNumber?.let { put("appBuildNumber", it) }
            deviceInfo.versionString?.let { put("appVersion", it) }
            put("deviceType", deviceInfo.deviceType)
            put("currentScreenSize", mapOf("width" to deviceInfo.displayWidth, "height" to deviceInfo.displayHeight))
            deviceInfo.deviceInstallerStore?.let { put("deviceInstallerStore", it) }
            put("osName", deviceInfo.osName)
            put("osVersion", deviceInfo.osVersion)
            put("deviceManufacturer", deviceInfo.manufacturer)
            advertisingIdProvider.get()?.let { put("advertisingId", it) }
            putAll(userContext)
        }
    }
}
