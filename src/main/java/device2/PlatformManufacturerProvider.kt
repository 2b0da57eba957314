package device2

import android.os.Build

/**
 * Tells which vendor's app store the device belongs to: Amazon for Fire devices, Huawei for Huawei
 * devices and Google for every other one.
 */
class PlatformManufacturerProvider(private val platform: DevicePlatform) : ManufacturerProvider {
    override fun get(): Manufacturer = when {
        platform.isFireTablet || platform.isFireTv -> Manufacturer.AMAZON
        Build.MANUFACTURER.equals("huawei", ignoreCase = true) -> Manufacturer.HUAWEI
        else -> Manufacturer.GOOGLE
    }
}
