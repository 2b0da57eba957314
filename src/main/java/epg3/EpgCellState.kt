/*
 * Two-value enum telling a selected cell apart from an unselected one.
 */
package epg3

enum class EpgCellState {
    SELECTED_CELL,
    UNSELECTED_CELL
}
