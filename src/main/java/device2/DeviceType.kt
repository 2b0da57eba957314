/*
 * Lists device categories, each with a lowercase name.
 */
package device2

public enum class DeviceType(public val friendlyName: String) {
  PHONE("phone"), TABLET("tablet"), TV("tv")
}
