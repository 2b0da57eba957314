/*
 * Draws the block as a lazy row holding exactly one card, tagged with SolreTraLayer.ROOT and with
 * an empty header. It calls onBlockFullyVisible once the row is fully on screen.
 */
package app.editorial.solretra

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import editorial.block.BlockPreview
import de.ixviren.mobile.ui.compose.onFullyVisible
import de.ixviren.mobile.ui.widget.LazyBlockRow

data class SolreTraBlockUiModel(
    val card: SolreTraCardUiModel,
    val onBlockFullyVisible: () -> Unit
) : BlockPreview {

    @Composable
    override fun Content(modifier: Modifier) {
        LazyBlockRow(
            modifier = modifier.onFullyVisible(onBlockFullyVisible),
            listTag = SolreTraLayer.ROOT,
            headerContent = {},
        ) {
            // The card gets a fresh Modifier, not the row's modifier.
            item { card.Content(Modifier) }
        }
    }

}
