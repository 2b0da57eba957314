/*
 * Declares an enum with a single constant, ROOT.
 */
package genres

enum class RootType {
    ROOT
}
