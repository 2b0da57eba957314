/*
 * Lets the service locator hand out the DevicePlatform instance.
 */
package device2

import ww.Injectable

@Injectable
interface PlatformEntryPoint {
  @Deprecated(message = "Delete since platform is already deprecated")
  fun getPlatform(): DevicePlatform
}
