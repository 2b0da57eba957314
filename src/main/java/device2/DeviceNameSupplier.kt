/*
 * Supplies a device name as a string.
 */
package device2

public interface DeviceNameSupplier {
  public fun get(): String
}
