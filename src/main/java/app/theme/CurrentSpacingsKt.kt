package app.theme

import androidx.compose.runtime.Composable

/**
 * Read again on every access, so callers get the variant for the current composition.
 */
internal val CurrentSpacings: SpacingTokens
    @Composable get() =
        if (isPhone()) {
            DefaultSpacings
        } else {
            ExtendedSpacings
        }
