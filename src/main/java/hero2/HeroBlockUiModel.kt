/*
 * Holds the models of a hero block's cards and draws them in one HeroBlockLayout, reporting to the
 * caller when the block becomes fully visible.
 */
package hero2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.mobile.ui.compose.onFullyVisible
import editorial.block.BlockError
import kotlinx.collections.immutable.ImmutableList

data class HeroBlockUiModel(
    val cards: ImmutableList<HeroCardUiModel>,
    val onBlockFullyVisible: () -> Unit,
) : BlockError {
    @Composable
    override fun Content(modifier: Modifier) {
        // The visibility callback sits on the block's own modifier, so it tracks the whole block.
        HeroBlockLayout(
            modifier = modifier.onFullyVisible(onBlockFullyVisible)
        ) {
            // Cards draw in list order, each with a fresh Modifier.
            cards.forEach { card ->
                card.Content(Modifier)
            }
        }
    }
}
