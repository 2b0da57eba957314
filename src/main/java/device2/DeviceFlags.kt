/*
 * Exposes only the two tablet flags of a platform.
 */
package device2

public interface DeviceFlags {
  public val isFireTablet: Boolean
  public val isTablet: Boolean
}
