// Stand-in for Compose ui-geometry's Size under a minified name, as the packed Long it holds (width's
// Float bits high, height's low, both NaN for the unspecified size).
package app.geometry

fun IntrinsicSize(packed: Long): Long = packed

object IntrinsicSize {
    val Unspecified: Long = (Float.NaN.toRawBits().toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xFFFFFFFFL)
}
