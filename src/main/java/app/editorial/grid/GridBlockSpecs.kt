/*
 * Picks the grid's column count and spacing from the device configuration: 2 columns with 12
 * spacing on phones, otherwise 18 spacing.
 */
package app.editorial.grid

import androidx.compose.runtime.Composable
import app.orientation.DeviceLocalConfiguration
import app.motion.Dimens

object GridBlockSpecs {

    val itemsPerRow
        @Composable get() = when {
            DeviceLocalConfiguration.isPhone() -> 2
            // The phone check runs first, so landscape phones still get 2 columns.
            DeviceLocalConfiguration.isLandscape() -> 6
            else -> 4
        }

    val itemsSpacing
        @Composable get() = Dimens.dp(
            when {
                DeviceLocalConfiguration.isPhone() -> 12
                else -> 18
            }
        )
}
