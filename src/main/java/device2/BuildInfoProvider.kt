/*
 * Gathers Build fields into a DeviceBuild snapshot and exposes the running SDK level.
 */
package device2

import android.os.Build

public class BuildInfoProvider {
  public fun readDeviceBuild(): DeviceBuild = DeviceBuild(
    model = Build.MODEL,
    name = Build.DEVICE,
    manufacturer = Build.MANUFACTURER,
    osVersion = Build.VERSION.RELEASE,
    sdk = Build.VERSION.SDK_INT,
    brand = Build.BRAND,
  )

  /**
   * Only forwards to the platform's own classification.
   */
  public fun deviceTypeOf(platform: DevicePlatform): DeviceType = platform.deviceType

  public val sdkInt: Int
    get() = Build.VERSION.SDK_INT
}
