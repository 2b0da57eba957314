/*
 * The single value is applied as the grid's root test tag.
 */
package app.editorial.grid

enum class GridRootKind {
    ROOT,
}
