/*
 * Gathers store, tenant, a random number, device details and app version into one FlagContext.
 * Only build is public: it starts a fresh FlagContextBuilder, adds the top-level values, then
 * chains the device and version extensions, which use apply to put values and return the same
 * builder, and finally builds it. Each build call draws a new random number.
 */
package analytics.params

import py.Country
import app.version.AppVersion
import device2.DeviceBuild
import device2.Manufacturer
import device2.ManufacturerProvider
import featureflags.FlagContext
import featureflags.FlagContext.FlagContextBuilder

internal class EventParamsBuilder(
    private val appStoreProvider: ManufacturerProvider,
    private val appVersion: AppVersion,
    private val deviceBuild: DeviceBuild,
    private val tenant: Country,
    private val randomNumberGenerator: RandomNumberGenerator,
) {
    /**
     * Only Amazon and Huawei get their own name; any other manufacturer, including an unknown one,
     * is reported as GOOGLE.
     */
    private fun storeName() = when (appStoreProvider.get()) {
        Manufacturer.AMAZON -> "AMAZON"
        Manufacturer.HUAWEI -> "HUAWEI"
        else -> "GOOGLE"
    }

    private fun FlagContextBuilder.addDeviceParams() = apply {
        putString(ParamKeys.deviceManufacturer(), deviceBuild.manufacturer)
        putString(ParamKeys.deviceBrand(), deviceBuild.brand)
        putString(ParamKeys.deviceName(), deviceBuild.name)
        putString(ParamKeys.deviceOs(), "android")
        // The model is lowercased and the OS is fixed to android, whatever the device reports.
        putString(ParamKeys.deviceModel(), deviceBuild.model.lowercase())
        putInt(ParamKeys.osVersion(), deviceBuild.sdk)
    }

    /** The build number is the version code. */
    private fun AppVersion.buildNumber() = versionCode

    private fun FlagContextBuilder.addVersionParams() = apply {
        // The version code is put twice: once as a string under producer_version and once as an
        // Int under build_number.
        putString(ParamKeys.producerVersion(), appVersion.buildNumber().toString())
        putInt(ParamKeys.buildNumber(), appVersion.buildNumber().toInt())
        putString(ParamKeys.versionName(), appVersion.versionName)
        putInt(ParamKeys.versionMajor(), appVersion.major)
        putInt(ParamKeys.versionMinor(), appVersion.minor)
        putInt(ParamKeys.versionPatch(), appVersion.patch)

    }

    fun build(): FlagContext = FlagContextBuilder()
        .putString(ParamKeys.targetStore(), storeName())
        .putString(ParamKeys.tenant(), tenant.id)
        .putInt(ParamKeys.randomNumber(), randomNumberGenerator.next())
        .addDeviceParams()
        .addVersionParams()
        .build()
}
