/*
 * Declares an enumeration whose only value is ROOT.
 */
package hero

enum class RootLayout {
    ROOT
}
