/*
 * Holds sizing rules for the content info bottom sheet.
 */
package playback4

import androidx.compose.runtime.Composable
import app.orientation.DeviceLocalConfiguration

object ContentInfoBottomSheetSpecs {
    /**
     * Landscape gives the description 3 lines, other orientations 6.
     */
    val descriptionMaxLines: Int
        @Composable
        get() = if (DeviceLocalConfiguration.isLandscape()) 3 else 6
}
