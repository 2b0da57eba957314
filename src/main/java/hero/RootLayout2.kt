/*
 * Declares a single enum constant, ROOT, with no other members.
 */
package hero

internal enum class RootLayout2 {
    ROOT,
}
