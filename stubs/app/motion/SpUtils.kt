// Stand-in for minified Compose text-unit helpers (androidx.compose.ui.unit.TextUnit's packed Long:
// the unit type in the high bits, the Float value's bits in the low 32 bits), whose packing functions
// are internal to that library.
package app.motion

import androidx.compose.ui.unit.TextUnitType

object SpUtils {
    private const val SP_TYPE = 0x1_0000_0000L

    /** The packed text unit of [value] sp. */
    fun sp(value: Int): Long = pack(SP_TYPE, value.toFloat())

    /** Packs a unit type (as [TextUnitUtils.type] gives it) with a value. */
    fun pack(type: Long, value: Float): Long = type or (value.toRawBits().toLong() and 0xFFFF_FFFFL)

    /** Fails for an unspecified unit, which has no value to compute with. */
    fun validate(packed: Long) {
        require(TextUnitUtils.type(packed) != 0L) { "Cannot perform operation for ${TextUnitType.Unspecified}" }
    }
}
