// Stand-in: the code names Compose's geometry Size (width, height, minDimension) under this package; it is that type.
package geometry

typealias IntrinsicSize = androidx.compose.ui.geometry.Size
