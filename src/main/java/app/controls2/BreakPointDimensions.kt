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

    val labelFontSize: TextUnit = 12.sp
    val valueFontSize: TextUnit = 16.sp

    /**
     * On SMALL this is 246 × 0.7 = 172.2 before the outer Dimens.dp; on other breakpoints it stays
     * 246.
     */
    val thumbTravel: Dp = dpOf(Dimens.dp(246f) * scale)
    val scaledPadding: Dp = dpOf(contentPadding * scale)
    val scaledButtonSize: Dp = dpOf(buttonSize * scale)
    val scaledLargeSpacing: Dp = dpOf(largeSpacing * scale)
    // Only the numeric value is scaled, and the unit type is kept, so on SMALL a value of 12
    // becomes 8.4.
    val labelStyle: TextUnit = labelFontSize * scale
    val valueStyle: TextUnit = valueFontSize * scale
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
    val buttonFontSize: TextUnit =
        when (breakPoint) {
            OasisControlsView.ScreenBreakpoint.SMALL -> 14.sp
            else -> 16.sp
        }

    // Sizes of the teaser cards (next-video teaser, recommendations) and the action bars.
    val teaserWidth: Dp = 200.dp
    val cornerRadius: Dp = 8.dp
    val textVerticalPadding: Dp = 8.dp
    val compactTextVerticalPadding: Dp = 4.dp
    val textHorizontalPadding: Dp = 8.dp
    val playButtonSize: Dp = 48.dp
    val playIconPadding: Dp = 12.dp
    val progressStrokeWidth: Dp = 3.dp
    val closeButtonSize: Dp = 48.dp
    val listContentPadding: Dp = 16.dp
    val itemSpacing: Dp = 8.dp
    val borderWidth: Dp = 2.dp
    val startMargin: Dp = 16.dp
    // The VoD and audio bottom controls (BrariTixContent); horizontalPadding stays at least
    // 1.167 × buttonSize, as the bottom row's padding is derived from the two.
    val horizontalPadding: Dp = 48.dp
    val bottomPadding: Dp = 16.dp
    val progressBottomPadding: Dp = 8.dp
    val endPadding: Dp = 24.dp
    // The live controls (LiveControls, LiveControlsUi).
    val outerSpacing: Dp = 24.dp
    val bottomSpacing: Dp = 16.dp
    val endSpacing: Dp = 24.dp

    // The VoD playlist sheet (BottomPlaylist): the collapsed peek the bottom controls leave room for,
    // the gap above the expanded sheet and the spacing of its items.
    val playlistPeekHeight: Dp = 48.dp
    val playlistTopOffset: Dp = 48.dp
    val spacing: Dp = 8.dp

    // The TV recommendations row (TvRecommendationsUi): the gap between its teasers and the padding of its texts.
    val rowSpacing: Dp = 16.dp
    val textPadding: Dp = 16.dp

    fun liveIndicatorWidth(): Dp = 64.dp

    fun titleStartPadding(): Dp = 16.dp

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
