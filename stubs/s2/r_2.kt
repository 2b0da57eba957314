// Stand-in for a minified Compose type, s2.r_2, which can't be had under that name: the integer
// rectangle (androidx.compose.ui.unit.IntRect) that a popup placement gives as its anchor's bounds.
package s2

typealias r_2 = androidx.compose.ui.unit.IntRect
