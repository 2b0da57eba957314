/*
 * Phone spacing scale: each spacingN token is N dp, while spacingLarge is 20 dp. ExtendedSpacings
 * reuses all of these values except spacingLarge.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object DefaultSpacings : SpacingTokens {
    override val spacing4: Dp = 4.dp
    override val spacing2: Dp = 2.dp
    override val spacing8: Dp = 8.dp
    override val spacing12: Dp = 12.dp
    override val spacing16: Dp = 16.dp
    override val spacing32: Dp = 32.dp
    override val spacingLarge: Dp = 20.dp
    override val spacing24: Dp = 24.dp
}
