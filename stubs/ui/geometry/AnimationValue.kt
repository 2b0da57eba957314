// Stand-in for Compose ui-geometry's Offset under the renamed name ui.geometry.AnimationValue, which
// can't be had under that name: the real class (a scroll delta).
package ui.geometry

typealias AnimationValue = androidx.compose.ui.geometry.Offset
