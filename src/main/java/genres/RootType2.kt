/*
 * Lists three root variants: normal, error and placeholder.
 */
package genres

enum class RootType2 {
    ROOT,
    ERROR_ROOT,
    PLACEHOLDER_ROOT
}
