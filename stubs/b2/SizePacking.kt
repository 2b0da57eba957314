// Stand-in for Compose ui-geometry's Size packing under the minified names graphics/util/DrawableUtils calls:
// l_2.a(width, height) = Size(width, height) as its packed Long (width's Float bits high, height's low),
// k_2.b.a() = Size.Unspecified packed (the same packing as stubs/app/geometry/IntrinsicSize).
package b2

import app.geometry.IntrinsicSize

object l_2 {
    fun a(width: Int, height: Int): Long =
        (width.toFloat().toRawBits().toLong() shl 32) or (height.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}

class k_2 {
    object b {
        fun a(): Long = IntrinsicSize.Unspecified
    }
}
