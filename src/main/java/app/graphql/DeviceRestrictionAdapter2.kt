/*
 * Two nullable properties, deviceClasses and maximumResolution, are each delegated to their own
 * b() result. init passes "DeviceRestriction" to c(), and a() wraps a fresh b() result in
 * DeviceRestrictionMap.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class DeviceRestrictionAdapter2(
  customScalarAdapters: e0_2,
) : a1_2<DeviceRestrictionMap>(customScalarAdapters) {
  private val deviceClassesArgs = b()

  private val maximumResolutionArgs = b()

  public var deviceClasses: List<Any?>? by deviceClassesArgs

  public var maximumResolution: String? by maximumResolutionArgs

  init {
    c("DeviceRestriction")
  }

  override fun a(): DeviceRestrictionMap = DeviceRestrictionMap(b())
}
