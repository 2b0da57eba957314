/*
 * Supplies the manufacturer of the device.
 */
package device2

public interface ManufacturerProvider {
  public fun get(): Manufacturer
}
