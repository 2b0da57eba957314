package ui.fontscale

import androidx.compose.ui.unit.fontscaling.MathUtils

internal object ScaleInterpolator {
    /** Maps [value] from [inStart]..[inEnd] onto [outStart]..[outEnd], clamped to the output range. */
    fun mapRange(outStart: Float, outEnd: Float, inStart: Float, inEnd: Float, value: Float): Float =
        MathUtils.constrainedMap(outStart, outEnd, inStart, inEnd, value)
}
