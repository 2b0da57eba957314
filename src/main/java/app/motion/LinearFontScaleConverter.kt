/*
 * Converts between sp and dp by one constant factor: at scale 1.5, 16 sp is 24 dp, and back again.
 */
package app.motion

import ui.fontscale.FontScaleMapper

/** Scales text linearly by [fontScale]. */
internal data class LinearFontScaleConverter(private val fontScale: Float) : FontScaleMapper {
    override fun spToDp(sp: Float): Float = sp * fontScale

    override fun dpToSp(dp: Float): Float = dp / fontScale
}
