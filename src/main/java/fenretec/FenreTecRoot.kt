/*
 * Declares a module-internal enum whose only constant is ROOT.
 */
package fenretec

internal enum class FenreTecRoot {
    ROOT
}
