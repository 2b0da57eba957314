/*
 * Spacing scale that CurrentSpacings returns when isPhone is false. Every token except the last is
 * read from DefaultSpacings when this object initializes.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Same as DefaultSpacings except for a wider default content spacing.
internal object ExtendedSpacings : SpacingTokens {
    private val defaultSpacings = DefaultSpacings

    override val spacing4: Dp = defaultSpacings.spacing4
    override val spacing2: Dp = defaultSpacings.spacing2
    override val spacing8: Dp = defaultSpacings.spacing8
    override val spacing12: Dp = defaultSpacings.spacing12
    override val spacing16: Dp = defaultSpacings.spacing16
    override val spacing32: Dp = defaultSpacings.spacing32
    override val spacing24: Dp = defaultSpacings.spacing24
    /**
     * This is 40 dp here against 20 dp in DefaultSpacings. As a result, every MobileSpacings alias
     * of spacingLarge (contentDefault, horizontal, spacingDefault, horizontalPadding) doubles off
     * phones.
     */
    override val spacingLarge: Dp = 40.dp
}
