/*
 * Declares TopTenRoot, an enum whose only constant is ROOT.
 */
package app.editorial.topten

enum class TopTenRoot {
    ROOT
}
