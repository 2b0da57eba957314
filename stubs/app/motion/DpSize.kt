// Stand-in for Compose ui-unit's DpSize under a minified name, as a packed Long: width's Float bits in
// the high 32 bits, height's in the low 32 bits, as androidx.compose.ui.unit.DpSize packs them; both
// halves NaN (Dp.Unspecified) is the unspecified size.
package app.motion

import androidx.compose.ui.unit.Dp

fun DpSize(width: Float, height: Float): Long =
    (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

object DpSize {
    val Unspecified: Long = DpSize(Float.NaN, Float.NaN)

    fun width(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun height(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
