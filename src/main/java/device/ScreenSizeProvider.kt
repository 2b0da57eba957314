/*
 * Supplies the smallest screen width in dp for device classification.
 */
package device

interface ScreenSizeProvider {
    val smallestWidthDp: Int
}
