package app.download.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defines column widths: phone=full width, tablet portrait=440dp, tablet landscape=600dp.
 */
internal object DownloadLayoutSizes {

    /**
     * Column width used on tablets in portrait.
     */
    val narrowWidth: Dp = 440.dp

    /**
     * Column width used on tablets in landscape.
     */
    val wideWidth: Dp = 600.dp
}
