/*
 * Names two layout variants, GRID and HEADER, which carry no data.
 */
package navigation2

enum class LayoutType {
    GRID,
    HEADER
}
