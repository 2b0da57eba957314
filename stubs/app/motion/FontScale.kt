// Stand-in for Compose ui-unit's FontScaling under a minified name, on the packed text units of SpUtils
// and TextUnitUtils: converts linearly by fontScale, as androidx.compose.ui.unit.FontScalingLinear does.
package app.motion

interface FontScale {
    val fontScale: Float

    /** [dp] as packed sp. */
    fun dpToSp(dp: Float): Long = SpUtils.pack(dp / fontScale)

    /** A packed sp value in dp; any other unit fails. */
    fun spToDp(sp: Long): Float {
        check(TextUnitUtils.type(sp) == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return Dimens.dp(TextUnitUtils.value(sp) * fontScale)
    }
}

/** Packs [value] as sp. */
fun SpUtils.pack(value: Float): Long = pack(TextUnitType.Sp, value)
