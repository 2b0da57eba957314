/*
 * Distinguishes phone from tablet as two plain enum constants.
 */
package hero

enum class DeviceType2 {
    Phone,
    Tablet
}
