/*
 * Shows a placeholder row for a block, with each item drawn as a teaser placeholder card in one
 * chosen style.
 */
package app.cache.landscape

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import asset.PlayableTeaserCardStyle
import asset.PlayableTeaserPlaceholderCard
import de.ixviren.mobile.ui.widget.LazyPlaceholderBlockRow
import editorial.block.BlockBadge

class LandscapePlaceholderBlock(
    private val style: PlayableTeaserCardStyle = PlayableTeaserCardStyle.COMPACT
) : BlockBadge {

    @Composable
    override fun Content(modifier: Modifier) {
        // The row passes an item argument that is ignored, so every placeholder card looks the
        // same.
        LazyPlaceholderBlockRow { _ ->
            PlayableTeaserPlaceholderCard(style = style)
        }
    }
}
