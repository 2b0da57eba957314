// Stand-in for Compose ui-geometry's Rect under the renamed name geometry.ScrollCaptureTargetFactory,
// which can't be had under that name: the real androidx.compose.ui.geometry.Rect (top, bottom …).
package geometry

typealias ScrollCaptureTargetFactory = androidx.compose.ui.geometry.Rect
