/*
 * Lists layout modes; GRID is the only value defined here.
 */
package app.navigation.actions

enum class LayoutMode {
    GRID
}
