// Stand-in for Compose ui's LayoutCoordinates under the renamed name layout.LayoutCoordinates,
// which can't be had under that name: the real androidx.compose.ui.layout.LayoutCoordinates.
package layout

typealias LayoutCoordinates = androidx.compose.ui.layout.LayoutCoordinates
