/*
 * A Density whose sp and dp conversions go through a supplied FontScaleMapper, with equality over
 * density, font scale and converter.
 */
package app.motion

import ui.fontscale.FontScaleMapper

internal class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontScaleMapper
) : Density {

    /**
     * Converts dp to sp through the converter, then packs it into the Long text-unit form.
     */
    override fun dpToSp(dp: Float): Long = SpUtils.pack(converter.dpToSp(dp))

    override fun spToDp(sp: Long): Float {
        // Throws IllegalStateException for any packed unit other than Sp before converting its raw
        // value.
        check(TextUnitUtils.type(sp) == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return Dimens.dp(converter.spToDp(TextUnitUtils.value(sp)))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false

        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        // The converter is compared with its own equals, matching hashCode.
        if (converter != other.converter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
