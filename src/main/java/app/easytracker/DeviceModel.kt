/*
 * Plain value holder describing a device: its type, maker, OS, installer store, model identifier,
 * version and build strings, and display height and width.
 */
package app.easytracker

data class DeviceModel(
    val deviceType: String,
    val manufacturer: String,
    val osVersion: String,
    val osName: String,
    val deviceInstallerStore: String?,
    val modelIdentifier: String,
    val versionString: String?,
    val buildNumber: String?,
    val displayHeight: Int,
    val displayWidth: Int,
)
