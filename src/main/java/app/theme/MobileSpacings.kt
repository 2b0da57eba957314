package app.theme

import androidx.compose.runtime.Composable

object MobileSpacings {
    /**
     * With single as the 8 dp unit, half is 4 dp and quarter is 2 dp.
     */
    val half @Composable get() = CurrentSpacings.spacing4
    val quarter @Composable get() = CurrentSpacings.spacing2
    val single @Composable get() = CurrentSpacings.spacing8
    val oneAndHalf @Composable get() = CurrentSpacings.spacing12
    val double @Composable get() = CurrentSpacings.spacing16
    val triple @Composable get() = CurrentSpacings.spacing24
    val quadruped @Composable get() = CurrentSpacings.spacing32
    /**
     * Depends on the device: 20 dp on phones, 40 dp otherwise.
     */
    val contentDefault @Composable get() = CurrentSpacings.spacingLarge
    val contentPadding @Composable get() = CurrentSpacings.spacing16
    /**
     * The player's spacings: between stacked content, around the screen's edges (horizontal follows the
     * device like contentDefault), around the progress bar, of the live indicator's dot and label, and between a label and its icon.
     */
    val contentSpacing @Composable get() = CurrentSpacings.spacing8
    val horizontal @Composable get() = CurrentSpacings.spacingLarge
    val vertical @Composable get() = CurrentSpacings.spacing16
    val containerPadding @Composable get() = CurrentSpacings.spacing16
    val indicatorSpacing @Composable get() = CurrentSpacings.spacing4
    val labelTopPadding @Composable get() = CurrentSpacings.spacing2
    val iconSpacing @Composable get() = CurrentSpacings.spacing4
    /**
     * The small, medium and large steps of the same scale: 8, 16 and 24 dp.
     */
    val small @Composable get() = CurrentSpacings.spacing8
    val medium @Composable get() = CurrentSpacings.spacing16
    val large @Composable get() = CurrentSpacings.spacing24
    /**
     * Regular is the 16 dp step, also between stacked items; the default spacing is contentDefault's.
     */
    val regular @Composable get() = CurrentSpacings.spacing16
    val spacingRegular @Composable get() = CurrentSpacings.spacing16
    val spacingStacked @Composable get() = CurrentSpacings.spacing16
    val spacingDefault @Composable get() = CurrentSpacings.spacingLarge
    /**
     * Inside a card: items of one row or column 4 dp apart, rows 8 dp apart; the horizontal padding
     * of content is contentDefault's.
     */
    val itemSpacing @Composable get() = CurrentSpacings.spacing4
    val rowSpacing @Composable get() = CurrentSpacings.spacing8
    val horizontalPadding @Composable get() = CurrentSpacings.spacingLarge
}
