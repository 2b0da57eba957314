package app.controls2

import app.controls.OasisControlsView
import app.motion.Dimens
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.motion.SpUtils
import app.motion.TextUnitUtils
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Only two instances exist: the constructor is private, so of() is the only way to get one. The
 * values are fixed when the instance is built and never change afterwards.
 */
class BreakPointDimensions private constructor(breakPoint: OasisControlsView.ScreenBreakpoint) {
    // Factor applied to the scaled dimensions; the small breakpoint shrinks them.
    private val scale: Float =
        when (breakPoint) {
            OasisControlsView.ScreenBreakpoint.SMALL -> 0.7f
            else -> 1f
        }

    val tinySpacing: Dp = dpOf(4f)
    val smallSpacing: Dp = dpOf(8f)
    val mediumSpacing: Dp = dpOf(16f)
    val largeSpacing: Dp = dpOf(20f)
    val contentPadding: Dp = dpOf(24f)
    val sectionPadding: Dp = dpOf(32f)
    val iconSpacing: Dp = dpOf(8f)

    val buttonSize: Dp = dpOf(40f)
    val trackThickness: Dp = dpOf(6f)
    /**
     * Derived from trackThickness, as focusRingWidth is, so changing the track thickness also
     * resizes the thumb and the focus ring.
     */
    val thumbSize: Dp = dpOf(trackThickness * 2.7f)
    val trackWidth: Dp = dpOf(46f)
    val touchTargetSize: Dp = dpOf(48f)
    val tooltipWidth: Dp = dpOf(104f)
    val iconSize: Dp = dpOf(24f)
    val iconContainerSize: Dp = dpOf(32f)
    val labelWidth: Dp = dpOf(40f)
    val tickSize: Dp = dpOf(3f)
    val labelSpacing: Dp = dpOf(18f)
    val labelHeight: Dp = dpOf(6f)
    val focusRingWidth: Dp = dpOf(trackThickness / 4f)
    val focusGap: Dp = dpOf(6f)
    val strokeWidth: Dp = dpOf(8f)

    /** Text sizes of the controls' typography (OasisTheme), scaled like the labels. */
    fun smallTextSize(): TextUnit = (12 * scale).sp

    fun mediumTextSize(): TextUnit = (14 * scale).sp

    fun largeTextSize(): TextUnit = (16 * scale).sp

    val labelFontSize: Long = SpUtils.sp(12)
    val valueFontSize: Long = SpUtils.sp(16)

    /**
     * On SMALL this is 246 × 0.7 = 172.2 before the outer Dimens.dp; on other breakpoints it stays
     * 246.
     */
    val thumbTravel: Dp = dpOf(Dimens.dp(246f) * scale)
    val scaledPadding: Dp = dpOf(contentPadding * scale)
    val scaledButtonSize: Dp = dpOf(buttonSize * scale)
    val scaledLargeSpacing: Dp = dpOf(largeSpacing * scale)
    val labelStyle: Long =
        run {
            SpUtils.validate(labelFontSize)
            // Only the numeric value is scaled, and the unit type is kept, so on SMALL a value of
            // 12 becomes 8.4.
            SpUtils.pack(
                TextUnitUtils.type(labelFontSize),
                TextUnitUtils.value(labelFontSize) * scale,
            )
        }
    val valueStyle: Long =
        run {
            SpUtils.validate(valueFontSize)
            SpUtils.pack(
                TextUnitUtils.type(valueFontSize),
                TextUnitUtils.value(valueFontSize) * scale,
            )
        }
    val scaledSmallSpacing: Dp = dpOf(smallSpacing * scale)
    val scaledMediumSpacing: Dp = dpOf(mediumSpacing * scale)
    val scaledTrailingSpacing: Dp = dpOf(largeSpacing * scale)
    val scaledThumbSize: Dp = dpOf(Dimens.dp(36f) * scale)
    val scaledTinySpacing: Dp = dpOf(tinySpacing * scale)
    val scaledHairline: Dp = dpOf(Dimens.dp(2f) * scale)
    val scaledIconPadding: Dp = dpOf(contentPadding * scale)
    /**
     * Chosen per breakpoint instead of through scale: SMALL gets 14, not 16 × 0.7 = 11.2.
     */
    val buttonFontSize: Long =
        when (breakPoint) {
            OasisControlsView.ScreenBreakpoint.SMALL -> SpUtils.sp(14)
            else -> SpUtils.sp(16)
        }

    companion object {
        private val Small: BreakPointDimensions =
            BreakPointDimensions(OasisControlsView.ScreenBreakpoint.SMALL)
        private val Medium: BreakPointDimensions =
            BreakPointDimensions(OasisControlsView.ScreenBreakpoint.MEDIUM)

        /**
         * MEDIUM and every other non-SMALL breakpoint share the Medium instance.
         */
        fun of(breakPoint: OasisControlsView.ScreenBreakpoint): BreakPointDimensions =
            when (breakPoint) {
                OasisControlsView.ScreenBreakpoint.SMALL -> Small
                else -> Medium
            }
    }
}

private fun dpOf(v: Float): Dp = Dimens.dp(v).dp
private fun dpOf(v: Dp): Dp = v
