package app.controls2

import app.controls.OasisControlsView
import app.motion.Dimens
import app.motion.SpUtils
import app.motion.TextUnitUtils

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

    val tinySpacing: Float = Dimens.dp(4f)
    val smallSpacing: Float = Dimens.dp(8f)
    val mediumSpacing: Float = Dimens.dp(16f)
    val largeSpacing: Float = Dimens.dp(20f)
    val contentPadding: Float = Dimens.dp(24f)
    val sectionPadding: Float = Dimens.dp(32f)
    val iconSpacing: Float = Dimens.dp(8f)

    val buttonSize: Float = Dimens.dp(40f)
    val trackThickness: Float = Dimens.dp(6f)
    /**
     * Derived from trackThickness, as focusRingWidth is, so changing the track thickness also
     * resizes the thumb and the focus ring.
     */
    val thumbSize: Float = Dimens.dp(trackThickness * 2.7f)
    val trackWidth: Float = Dimens.dp(46f)
    val touchTargetSize: Float = Dimens.dp(48f)
    val tooltipWidth: Float = Dimens.dp(104f)
    val iconSize: Float = Dimens.dp(24f)
    val iconContainerSize: Float = Dimens.dp(32f)
    val labelWidth: Float = Dimens.dp(40f)
    val tickSize: Float = Dimens.dp(3f)
    val labelSpacing: Float = Dimens.dp(18f)
    val labelHeight: Float = Dimens.dp(6f)
    val focusRingWidth: Float = Dimens.dp(trackThickness / 4f)
    val focusGap: Float = Dimens.dp(6f)
    val strokeWidth: Float = Dimens.dp(8f)

    val labelFontSize: Long = SpUtils.sp(12)
    val valueFontSize: Long = SpUtils.sp(16)

    /**
     * On SMALL this is 246 × 0.7 = 172.2 before the outer Dimens.dp; on other breakpoints it stays
     * 246.
     */
    val thumbTravel: Float = Dimens.dp(Dimens.dp(246f) * scale)
    val scaledPadding: Float = Dimens.dp(contentPadding * scale)
    val scaledButtonSize: Float = Dimens.dp(buttonSize * scale)
    val scaledLargeSpacing: Float = Dimens.dp(largeSpacing * scale)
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
    val scaledSmallSpacing: Float = Dimens.dp(smallSpacing * scale)
    val scaledMediumSpacing: Float = Dimens.dp(mediumSpacing * scale)
    val scaledTrailingSpacing: Float = Dimens.dp(largeSpacing * scale)
    val scaledThumbSize: Float = Dimens.dp(Dimens.dp(36f) * scale)
    val scaledTinySpacing: Float = Dimens.dp(tinySpacing * scale)
    val scaledHairline: Float = Dimens.dp(Dimens.dp(2f) * scale)
    val scaledIconPadding: Float = Dimens.dp(contentPadding * scale)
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
