/*
 * Draws a loading row of blank playlist cards by giving LazyPlaceholderBlockRow count (default 10)
 * and one card to place. Each blank card has an empty top slot, the placeholder colour and a click
 * that does nothing.
 */
package app.editorial.playlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorPalette
import de.ixviren.mobile.ui.widget.LazyPlaceholderBlockRow
import editorial.block.BlockTitle

data class PlaylistPlaceholderBlockUiModel(
    val count: Int = 10,
) : BlockTitle {
    @Composable
    private fun PlaylistCardPlaceholder() {
        PlaylistCard(
            topContent = {},
            cardColor = ColorPalette.placeholderColor,
            onClick = {},
        )
    }

    @Composable
    override fun Content(modifier: Modifier) {
        LazyPlaceholderBlockRow(
            modifier = modifier,
            placeholderCount = count,
        ) {
            PlaylistCardPlaceholder()
        }
    }
}
