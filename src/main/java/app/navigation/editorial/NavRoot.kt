/*
 * Declares NavRoot, an enum whose only constant is ROOT.
 */
package app.navigation.editorial

enum class NavRoot{
    ROOT
}
