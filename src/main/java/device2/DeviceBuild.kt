/*
 * Holds one snapshot of device identity and OS version values.
 */
package device2

data class DeviceBuild(
  val model: String,
  val name: String,
  val manufacturer: String,
  val osVersion: String,
  val sdk: Int,
  val brand: String,
)
