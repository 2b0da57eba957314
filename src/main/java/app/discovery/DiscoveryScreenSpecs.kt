/*
 * Supplies device-dependent grid metrics, evaluated from DeviceLocalConfiguration on each read
 * during composition.
 */
package app.discovery

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.orientation.DeviceLocalConfiguration
import app.theme.MobileSpacings

internal object DiscoveryScreenSpecs {

    /**
     * Tablets use the large spacing and all other devices use the small one.
     */
    val itemsSpacing: Dp
        @Composable get() {
            return if (DeviceLocalConfiguration.isTablet()) {
                MobileSpacings.large
            } else {
                MobileSpacings.small
            }
        }

    /**
     * Phones get 2 columns in any orientation; tablets get 4 in portrait and 6 in landscape.
     */
    val numberOfCells: Int
        @Composable get() {
            return if (DeviceLocalConfiguration.isTablet()) {
                if (DeviceLocalConfiguration.isLandscape()) {
                    6
                } else 4
            } else {
                2
            }
        }

}
