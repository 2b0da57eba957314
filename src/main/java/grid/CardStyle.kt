/*
 * Grid card styles, each giving a cell count that is worked out during composition from the device
 * type and orientation. Phones are checked first, so orientation only matters on tablets. Standard
 * gives 2, 6 or 4 and PlayableTeaser gives 1, 4 or 2.
 */
package grid

import androidx.compose.runtime.Composable
import app.orientation.DeviceLocalConfiguration

sealed interface CardStyle {
    @get:Composable
    val cells: Int

    data object Standard : CardStyle {
        override val cells: Int
            @Composable get() = when {
                DeviceLocalConfiguration.isPhone() -> 2
                DeviceLocalConfiguration.isTablet() && DeviceLocalConfiguration.isLandscape() -> 6
                else -> 4
            }
    }

    data object PlayableTeaser : CardStyle {
        override val cells: Int
            @Composable get() = when {
                DeviceLocalConfiguration.isPhone() -> 1
                DeviceLocalConfiguration.isTablet() && DeviceLocalConfiguration.isLandscape() -> 4
                else -> 2
            }
    }
}
