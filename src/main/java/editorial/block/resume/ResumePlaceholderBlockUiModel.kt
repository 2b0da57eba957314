/*
 * Shows a row of identical placeholder cards, compact by default, as the resume block's fallback
 * content.
 */
package editorial.block.resume

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import asset.PlayableTeaserCardStyle
import asset.PlayableTeaserPlaceholderCard
import de.ixviren.mobile.ui.widget.LazyPlaceholderBlockRow
import editorial.block.BlockFocus

internal class ResumePlaceholderBlockUiModel(
    private val style: PlayableTeaserCardStyle = PlayableTeaserCardStyle.COMPACT,
) : BlockFocus {
    @Composable
    override fun Content(modifier: Modifier) {
        // The per-item argument is ignored, so every slot draws the same card.
        LazyPlaceholderBlockRow(modifier = modifier) { _ ->
            PlayableTeaserPlaceholderCard(
                style = style,
            )
        }
    }
}
