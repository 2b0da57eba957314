/*
 * Maps each DownloadUiState case to a drawable icon and a tint color, plus a fixed 104 dp default
 * height. Both mappings are when expressions with no else branch, so a new DownloadUiState subtype
 * fails to compile until it gets an icon and a color here.
 */
package download.dialogs

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.ixviren.mobile.ui.download.R
import app.theme.ColorPalette

object DownloadStateStyles {
    /**
     * A completed download maps to the remove icon, while in-progress and failed downloads map to
     * icons for their status.
     */
    @DrawableRes
    fun iconFor(state: DownloadUiState): Int = when (state) {
        is DownloadUiState.Completed -> R.drawable.ic_remove
        is DownloadUiState.InProgress -> R.drawable.ic_download_in_progress
        is DownloadUiState.Failed -> R.drawable.ic_download_failed
    }

    /**
     * In-progress and failed downloads share the accent color, and only a completed download gets
     * Tertiary.
     */
    fun colorFor(state: DownloadUiState): Color = when (state) {
        is DownloadUiState.Completed -> ColorPalette.Tertiary
        is DownloadUiState.InProgress -> ColorPalette.accent
        is DownloadUiState.Failed -> ColorPalette.accent
    }

    val defaultHeight = 104.dp
}
