/*
 * Declares an enum whose only constant is ROOT.
 */
package app.editorial.interactivity

enum class InteractivityRoot {
    ROOT
}
