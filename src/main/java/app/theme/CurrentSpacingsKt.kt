/*
 * Picks the spacing scale by device type, with DefaultSpacings on phones and ExtendedSpacings on
 * everything else.
 */
package app.theme

import androidx.compose.runtime.Composable
import app.orientation.isPhone

internal val CurrentSpacings: SpacingTokens
    @Composable get() =
        if (isPhone) {
            DefaultSpacings
        } else {
            ExtendedSpacings
        }
