package app.device

import app.easytracker2.DeviceInfoProvider

/**
 * The device's properties that analytics sends as default parameters with every event once the
 * user has granted analytics consent (FirebaseConsentTracker.applyConsents).
 */
class DeviceUserPropertyProvider(private val deviceInfoProvider: DeviceInfoProvider) {

    /**
     * Values that the device does not report (installer store, app version) are left out.
     */
    fun userProperties(): Map<String, String> {
        val device = deviceInfoProvider.get()
        return listOfNotNull(
            "device_type" to device.deviceType,
            "device_manufacturer" to device.manufacturer,
            "device_model" to device.modelIdentifier,
            "os_name" to device.osName,
            "os_version" to device.osVersion,
            device.deviceInstallerStore?.let { "installer_store" to it },
            device.versionString?.let { "app_version" to it },
        ).toMap()
    }
}
