/*
 * Implements ImageUrlResolver by exposing the device type read from the platform it is given.
 */
package de.renmezo.pluggable.core.cover

import device2.DevicePlatform
import device2.DeviceType as DeviceType2

class CoverImageUrlResolver(
    platform: DevicePlatform,
) : ImageUrlResolver {
    override val deviceType: DeviceType2 = platform.deviceType
}
