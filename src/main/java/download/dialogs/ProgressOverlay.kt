package download.dialogs

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import app.theme.ColorPalette

// Dims the content with an overlay until the download has completed.
fun Modifier.progressOverlay(state: DownloadUiState): Modifier {
    return if (state !is DownloadUiState.Completed) {
        drawWithContent {
            // The content is drawn first so the overlay rectangle paints on top of it.
            drawContent()
            drawRect(
                color = ColorPalette.overlayColor,
                size = size
            )
        }
    } else {
        // Completed returns the modifier unchanged, so no overlay is drawn.
        this
    }
}
