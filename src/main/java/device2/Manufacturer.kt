/*
 * Lists known manufacturers, with UNKNOWN for all others.
 */
package device2

public enum class Manufacturer {
  HUAWEI, AMAZON, GOOGLE, UNKNOWN
}
