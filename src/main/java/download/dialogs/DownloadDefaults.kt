/*
 * Groups the palette's secondary and primary colors with a 1.5 dp divider width as shared
 * constants.
 */
package download.dialogs

import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

object DownloadDefaults {
    val secondaryColor = ColorPalette.secondary
    val primaryColor = ColorPalette.primary

    val dividerWidth = 1.5.dp
}
