package app.motion

import app.geometry.IntrinsicSize

/**
 * The sp conversions below all go through FontScale's dpToSp and spToDp.
 */
interface Density: FontScale {
    fun roundToPx(dp: Float): Int {
        val px = toPx(dp)
        // Both infinities map to Int.MAX_VALUE. Math.round turns NaN into 0.
        return if (px.isInfinite()) Int.MAX_VALUE else Math.round(px)
    }
    /**
     * For example, 16 dp at density 2.5 gives 40 px.
     */
    fun toPx(dp: Float) = dp * density
    fun roundToPx(sp: Long): Int = Math.round(toPx(sp))
    fun toPx(sp: Long): Float {
        // Any unit other than Sp throws IllegalStateException.
        check(TextUnitUtils.type(sp) == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return toPx(spToDp(sp))
    }
    fun toDpSize(packedPxSize: Long): Long {
        // A packed value whose two halves are both NaN marks an unspecified size.
        return if (packedPxSize != 9205357640488583168L) {
            DpSize(
                width = toDp(Float.fromBits((packedPxSize shr 32).toInt())),
                height = toDp(Float.fromBits((packedPxSize and 0xFFFFFFFFL).toInt())),
            )
        } else DpSize.Unspecified
    }
    fun toPxSize(packedDpSize: Long): Long {
        return if (packedDpSize != 9205357640488583168L) {
            val width = toPx(DpSize.width(packedDpSize))
            val height = toPx(DpSize.height(packedDpSize))
            // Width takes the high 32 bits and height the low 32. The mask stops a negative
            // height's sign bits from overwriting the width.
            IntrinsicSize((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL))
        } else IntrinsicSize.Unspecified
    }

    /**
     * Converts pixels to dp, then to a packed sp value through dpToSp.
     */
    fun toDpRect(px: Float): Long = dpToSp(toDp(px))

    /**
     * The logical density of the display, used as the scaling factor between dp and pixels.
     */
    val density: Float

    /**
     * Convert an [Int] pixel value to dp.
     */
    fun toDp(px: Int): Float {
        // Int divided by Float gives Float division, so 3 px at density 2 gives 1.5, not 1.
        return Dimens.dp(px / density)
    }

    fun toDp(px: Float): Float {
        return Dimens.dp(px / density)
    }
}
