/*
 * Draws a loading row of placeholder cards, ten by default, sized like the standard block's asset
 * cards.
 */
package editorial.block2

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import asset.StandardAssetPlaceholderCard
import de.ixviren.mobile.ui.widget.LazyPlaceholderBlockRow
import editorial.block.BlockHighlight
import editorial.block.EditorialBlockCardSpecs

data class StandardPlaceholderBlockUiModel(private val count: Int = 10) : BlockHighlight {

    @Composable
    override fun Content(modifier: Modifier) {
        // count sets how many placeholders the row holds; each item ignores its index.
        LazyPlaceholderBlockRow(
            modifier = modifier,
            placeholderCount = count,
            itemContent = placeholderItemContent(),
        )
    }

    /** The standard block's cards are standard asset cards: each placeholder is their loading form, as wide. */
    private fun placeholderItemContent(): @Composable LazyItemScope.(Int) -> Unit = {
        StandardAssetPlaceholderCard(Modifier.width(EditorialBlockCardSpecs.standardCardWidth.dp))
    }
}
