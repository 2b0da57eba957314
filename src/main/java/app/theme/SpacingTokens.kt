package app.theme

import androidx.compose.ui.unit.Dp

/**
 * The spacing scale that DefaultSpacings (phones) and ExtendedSpacings (larger screens) fill in.
 */
internal interface SpacingTokens {
    val spacing2: Dp
    val spacing4: Dp
    val spacing8: Dp
    val spacing12: Dp
    val spacing16: Dp
    val spacing24: Dp
    val spacing32: Dp
    val spacingLarge: Dp
}
